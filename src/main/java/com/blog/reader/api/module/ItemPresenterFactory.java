/*
 * Supplies DataProvider<PostListPresenter> for injection by feeding an InfoCallback from
 * callbackProvider into ItemModule.createItemPresenter.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.InfoCallback;
import com.blog.reader.presenter2.PostListPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the PostListPresenter DataProvider. The InfoCallback comes from callbackProvider on every
 * get(), so its scoping decides whether providers share it.
 */
public final class ItemPresenterFactory implements Factory<DataProvider<PostListPresenter>> {
  private final ItemModule module;

  private final Provider<InfoCallback> callbackProvider;

  /**
   * The asserts only run with assertions enabled; without them a null is stored and fails inside
   * get().
   */
  public ItemPresenterFactory(ItemModule module, Provider<InfoCallback> callbackProvider) {  assert module != null;
    this.module = module;  assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  /**
   * Each call makes a new DataProvider; a null one throws NullPointerException with the message
   * below.
   */
  @Override
  public DataProvider<PostListPresenter> get() {    return Preconditions.checkNotNull(
        module.createItemPresenter(callbackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory per call; nothing is shared.
   */
  public static Factory<DataProvider<PostListPresenter>> create(ItemModule module, Provider<InfoCallback> callbackProvider) {  
    return new ItemPresenterFactory(module, callbackProvider);
  }
}
