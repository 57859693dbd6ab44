package com.blog.reader.view.fragment;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.AlarmPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects an EditAlarmFragment. The fragment field named presenterProvider receives the
 * DataProvider itself, not a presenter.
 */
public final class EditAlarmFragmentMembersInjector implements MembersInjector<EditAlarmFragment> {
  private final Provider<ReaderState> serviceProvider;

  private final Provider<DataProvider<AlarmPresenter>> presenterProvider;

  private final Provider<AlarmComponent> configProvider;

  public EditAlarmFragmentMembersInjector(
      Provider<ReaderState> serviceProvider,
      Provider<DataProvider<AlarmPresenter>> presenterProvider,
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

  public static MembersInjector<EditAlarmFragment> create(
      Provider<ReaderState> serviceProvider,
      Provider<DataProvider<AlarmPresenter>> presenterProvider,
      Provider<AlarmComponent> configProvider) {
    return new EditAlarmFragmentMembersInjector(serviceProvider, presenterProvider, configProvider);
  }

  @Override
  public void injectMembers(EditAlarmFragment instance) {
    // A null target is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataService = serviceProvider.get();
    instance.presenterProvider = presenterProvider.get();
    instance.alarmDataStore = configProvider.get();
  }
}
