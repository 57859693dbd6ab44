package com.blog.reader.view.fragment;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.presenter2.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: fills AlarmItemsFragment's fields from the three providers when
 * injectMembers runs.
 */
public final class AlarmItemsFragmentMembersInjector implements MembersInjector<AlarmItemsFragment> {
  private final Provider<ReaderState> recentPostProvider;

  private final Provider<DataProvider<HomePresenter>> presenterProvider;

  private final Provider<AlarmComponent> filterSettingsProvider;

  public AlarmItemsFragmentMembersInjector(Provider<ReaderState> recentPostProvider, Provider<DataProvider<HomePresenter>> presenterProvider, Provider<AlarmComponent> filterSettingsProvider) {
    // Asserts run only with -ea; otherwise a null provider is accepted here and fails on first
    // use.
    assert recentPostProvider != null;
    this.recentPostProvider = recentPostProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert filterSettingsProvider != null;
    this.filterSettingsProvider = filterSettingsProvider;
  }

  public static MembersInjector<AlarmItemsFragment> create(Provider<ReaderState> recentPostProvider, Provider<DataProvider<HomePresenter>> presenterProvider, Provider<AlarmComponent> filterSettingsProvider) {
    return new AlarmItemsFragmentMembersInjector(recentPostProvider, presenterProvider, filterSettingsProvider);
  }

  @Override
  public void injectMembers(AlarmItemsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataService = recentPostProvider.get();
    instance.presenterLoader = presenterProvider.get();
    instance.dataManager = filterSettingsProvider.get();
    // recentPostProvider feeds both dataService and itemNavigator through separate get() calls;
    // they share one object only if that binding is scoped.
    instance.itemNavigator = recentPostProvider.get();
  }
}
