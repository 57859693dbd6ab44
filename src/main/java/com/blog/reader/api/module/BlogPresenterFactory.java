/*
 * Supplies DataProvider<HomePresenter> for injection by passing a ResultCallback from
 * callbackProvider to BlogModule.createBlogPresenter; when callbackProvider is a
 * BlogClientFactory, each get() therefore receives a new TravelAlarmItemsPresenter.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.ResultCallback;
import com.blog.reader.presenter2.HomePresenter;
import com.blog.reader.loader.DataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the HomePresenter DataProvider. The callback is fetched from callbackProvider on every
 * get(), so that provider's scoping decides whether providers share it.
 */
public final class BlogPresenterFactory implements Factory<DataProvider<HomePresenter>> {
  private final BlogModule module;

  private final Provider<ResultCallback> callbackProvider;

  /**
   * The asserts run only with JVM assertions enabled; otherwise a null argument is stored and
   * fails at the first get().
   */
  public BlogPresenterFactory(BlogModule module, Provider<ResultCallback> callbackProvider) {  assert module != null;
    this.module = module;  assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  /**
   * Each call yields a new DataProvider; a null one throws NullPointerException with the message
   * below.
   */
  @Override
  public DataProvider<HomePresenter> get() {    return Preconditions.checkNotNull(
        module.createBlogPresenter(callbackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; no instance is cached.
   */
  public static Factory<DataProvider<HomePresenter>> create(BlogModule module, Provider<ResultCallback> callbackProvider) {  
    return new BlogPresenterFactory(module, callbackProvider);
  }
}
