/*
 * Supplies DataProvider<FlightSearchPresenter> for injection by passing a SearchCallback from
 * callbackProvider to DetailModule.createDetailPresenter, which binds that callback into every
 * presenter the provider creates.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.SearchCallback;
import com.blog.reader.presenter2.FlightSearchPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the FlightSearchPresenter DataProvider. The SearchCallback is fetched from
 * callbackProvider on every get(), so that provider's scoping decides sharing.
 */
public final class DetailPresenterFactory implements Factory<DataProvider<FlightSearchPresenter>> {
  private final DetailModule module;

  private final Provider<SearchCallback> callbackProvider;

  /**
   * The asserts fire only with assertions enabled; otherwise a null passes through and breaks the
   * first get().
   */
  public DetailPresenterFactory(DetailModule module, Provider<SearchCallback> callbackProvider) {  assert module != null;
    this.module = module;  assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  /**
   * Returns a new DataProvider per call; a null from the module throws NullPointerException with
   * this message.
   */
  @Override
  public DataProvider<FlightSearchPresenter> get() {    return Preconditions.checkNotNull(
        module.createDetailPresenter(callbackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; no caching.
   */
  public static Factory<DataProvider<FlightSearchPresenter>> create(DetailModule module, Provider<SearchCallback> callbackProvider) {  
    return new DetailPresenterFactory(module, callbackProvider);
  }
}
