/*
 * Supplies DataProvider<DetailsPresenter> for injection by calling DetailsModule.provideLoader,
 * from the di.module package, with a DeleteCallback taken from callbackProvider.
 */
package com.blog.reader.api.module;

import com.blog.reader.api.di.module.DetailsModule;
import com.blog.reader.callbacks.DeleteCallback;
import com.blog.reader.presenter2.DetailsPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to DetailsModule.provideLoader with a DeleteCallback pulled from
 * callbackProvider on every get().
 */
public final class ReaderPresenterFactory implements Factory<DataProvider<DetailsPresenter>> {
  private final DetailsModule module;

  private final Provider<DeleteCallback> callbackProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled; otherwise the null
   * surfaces in get().
   */
  public ReaderPresenterFactory(DetailsModule module, Provider<DeleteCallback> callbackProvider) {  assert module != null;
    this.module = module;  assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  /**
   * Each call builds a new result through provideLoader; a null return throws NullPointerException
   * with the message below.
   */
  @Override
  public DataProvider<DetailsPresenter> get() {    return Preconditions.checkNotNull(
        module.provideLoader(callbackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; no instance is cached.
   */
  public static Factory<DataProvider<DetailsPresenter>> create(DetailsModule module, Provider<DeleteCallback> callbackProvider) {  
    return new ReaderPresenterFactory(module, callbackProvider);
  }
}
