/*
 * Fills an IbeSearchPresenter's four fields: the alarm store, the blog service, the static data
 * service and the travel alarm service. Providers are kept by the constructor or create, and are
 * read only when injectMembers runs, with one get() per field per injection.
 */
package com.blog.reader.presenter;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IbeSearchPresenterInjector
    implements MembersInjector<IbeSearchPresenter> {
  private final Provider<AlarmComponent> ibeStoreProvider;

  private final Provider<ApiModule.BlogService> ibeApiProvider;

  private final Provider<ApiModule.StaticDataService> ibeDataApiProvider;

  private final Provider<ApiModule.TravelAlarmService> ibeSearchApiProvider;

  public IbeSearchPresenterInjector(
      Provider<AlarmComponent> ibeStoreProvider,
      Provider<ApiModule.BlogService> ibeApiProvider,
      Provider<ApiModule.StaticDataService> ibeDataApiProvider,
      Provider<ApiModule.TravelAlarmService> ibeSearchApiProvider) {
    // The null checks depend on assertions being enabled at run time.
    assert ibeStoreProvider != null;
    this.ibeStoreProvider = ibeStoreProvider;
    assert ibeApiProvider != null;
    this.ibeApiProvider = ibeApiProvider;
    assert ibeDataApiProvider != null;
    this.ibeDataApiProvider = ibeDataApiProvider;
    assert ibeSearchApiProvider != null;
    this.ibeSearchApiProvider = ibeSearchApiProvider;
  }

  public static MembersInjector<IbeSearchPresenter> create(
      Provider<AlarmComponent> ibeStoreProvider,
      Provider<ApiModule.BlogService> ibeApiProvider,
      Provider<ApiModule.StaticDataService> ibeDataApiProvider,
      Provider<ApiModule.TravelAlarmService> ibeSearchApiProvider) {
    return new IbeSearchPresenterInjector(
        ibeStoreProvider, ibeApiProvider, ibeDataApiProvider, ibeSearchApiProvider);
  }

  @Override
  public void injectMembers(IbeSearchPresenter instance) {
    // Fails fast on a null presenter, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ibeStore = ibeStoreProvider.get();
    instance.ibeApi = ibeApiProvider.get();
    // The static data service backs the destination and departure option lists, and the travel
    // alarm service backs the search URL request.
    instance.ibeDataApi = ibeDataApiProvider.get();
    instance.ibeSearchApi = ibeSearchApiProvider.get();
  }
}
