/*
 * Supplies DataProvider<MapPresenter> for injection by handing a TickCallback from
 * callbackProvider to ListModule.createListPresenter.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.TickCallback;
import com.blog.reader.presenter2.MapPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the MapPresenter DataProvider. The TickCallback comes from callbackProvider on every
 * get(), so its scoping decides sharing.
 */
public final class ListPresenterFactory implements Factory<DataProvider<MapPresenter>> {
  private final ListModule module;

  private final Provider<TickCallback> callbackProvider;

  /**
   * These null checks depend on assertions being enabled; otherwise a null shows up at the first
   * get().
   */
  public ListPresenterFactory(ListModule module, Provider<TickCallback> callbackProvider) {  assert module != null;
    this.module = module;  assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  /**
   * The callback is requested before the module runs; a null DataProvider then throws
   * NullPointerException with this message.
   */
  @Override
  public DataProvider<MapPresenter> get() {    return Preconditions.checkNotNull(
        module.createListPresenter(callbackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory every call.
   */
  public static Factory<DataProvider<MapPresenter>> create(ListModule module, Provider<TickCallback> callbackProvider) {  
    return new ListPresenterFactory(module, callbackProvider);
  }
}
