/*
 * Fills the four package-private fields of a DestinationsPresenter from injected providers. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers.
 * That method calls get() on each provider once per injection and assigns the result, so whether
 * two presenters share an instance depends on how each binding is provided.
 */
package com.blog.reader.presenter;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule;
import com.blog.reader.data.ReaderState;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DestinationsPresenterInjector
    implements MembersInjector<DestinationsPresenter> {
  private final Provider<AlarmComponent> ibeStoreProvider;

  private final Provider<ApiModule.BlogService> apiProvider;

  private final Provider<ApiModule.RecentPostsService> recentPostsApiProvider;

  private final Provider<ReaderState> readerStateProvider;

  public DestinationsPresenterInjector(
      Provider<AlarmComponent> ibeStoreProvider,
      Provider<ApiModule.BlogService> apiProvider,
      Provider<ApiModule.RecentPostsService> recentPostsApiProvider,
      Provider<ReaderState> readerStateProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert ibeStoreProvider != null;
    this.ibeStoreProvider = ibeStoreProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert recentPostsApiProvider != null;
    this.recentPostsApiProvider = recentPostsApiProvider;
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
  }

  public static MembersInjector<DestinationsPresenter> create(
      Provider<AlarmComponent> ibeStoreProvider,
      Provider<ApiModule.BlogService> apiProvider,
      Provider<ApiModule.RecentPostsService> recentPostsApiProvider,
      Provider<ReaderState> readerStateProvider) {
    return new DestinationsPresenterInjector(
        ibeStoreProvider, apiProvider, recentPostsApiProvider, readerStateProvider);
  }

  @Override
  public void injectMembers(DestinationsPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ibeStore = ibeStoreProvider.get();
    instance.apiService = apiProvider.get();
    instance.recentPostsApi = recentPostsApiProvider.get();
    instance.readerState = readerStateProvider.get();
  }
}
