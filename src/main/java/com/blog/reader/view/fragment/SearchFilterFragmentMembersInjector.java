package com.blog.reader.view.fragment;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.FlightSearchPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a SearchFilterFragment. The AlarmComponent goes into filterSettings.
 */
public final class SearchFilterFragmentMembersInjector implements MembersInjector<SearchFilterFragment> {
  private final Provider<ReaderState> serviceProvider;

  private final Provider<DataProvider<FlightSearchPresenter>> presenterProvider;

  private final Provider<AlarmComponent> configProvider;

  public SearchFilterFragmentMembersInjector(
      Provider<ReaderState> serviceProvider,
      Provider<DataProvider<FlightSearchPresenter>> presenterProvider,
      Provider<AlarmComponent> configProvider) {
    // The null checks are asserts. With assertions disabled, a null provider is only found when
    // injectMembers calls get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static MembersInjector<SearchFilterFragment> create(
      Provider<ReaderState> serviceProvider,
      Provider<DataProvider<FlightSearchPresenter>> presenterProvider,
      Provider<AlarmComponent> configProvider) {
    return new SearchFilterFragmentMembersInjector(serviceProvider, presenterProvider, configProvider);
  }

  @Override
  public void injectMembers(SearchFilterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataService = serviceProvider.get();
    instance.presenter11 = presenterProvider.get();
    instance.filterSettings = configProvider.get();
    // recentPostRepository takes a second ReaderState from serviceProvider. It matches dataService
    // only if that provider returns a shared object.
    instance.recentPostRepository = serviceProvider.get();
  }
}
