package com.blog.reader.view.fragment;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.SearchPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a FormFragment. The AlarmComponent is stored in dataSource.
 */
public final class FormFragmentMembersInjector implements MembersInjector<FormFragment> {
  private final Provider<ReaderState> serviceProvider;

  private final Provider<DataProvider<SearchPresenter>> presenterProvider;

  private final Provider<AlarmComponent> configProvider;

  public FormFragmentMembersInjector(
      Provider<ReaderState> serviceProvider,
      Provider<DataProvider<SearchPresenter>> presenterProvider,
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

  public static MembersInjector<FormFragment> create(
      Provider<ReaderState> serviceProvider,
      Provider<DataProvider<SearchPresenter>> presenterProvider,
      Provider<AlarmComponent> configProvider) {
    return new FormFragmentMembersInjector(serviceProvider, presenterProvider, configProvider);
  }

  @Override
  public void injectMembers(FormFragment instance) {
    // A null target is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataService = serviceProvider.get();
    instance.presenter8 = presenterProvider.get();
    instance.dataSource = configProvider.get();
  }
}
