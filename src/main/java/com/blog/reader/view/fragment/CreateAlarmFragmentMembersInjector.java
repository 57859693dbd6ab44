/*
 * Fills the three dependency fields of a CreateAlarmFragment from the ReaderState, presenter
 * DataProvider and AlarmComponent providers passed to the constructor or to the static create
 * factory. injectMembers calls each provider's get() once per injection and assigns the result
 * directly, so the fields stay unset until it has run.
 */
package com.blog.reader.view.fragment;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.TripPlanPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAlarmFragmentMembersInjector implements MembersInjector<CreateAlarmFragment> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<DataProvider<TripPlanPresenter>> presenterProvider;

  private final Provider<AlarmComponent> alarmComponentProvider;

  public CreateAlarmFragmentMembersInjector(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<TripPlanPresenter>> presenterProvider,
      Provider<AlarmComponent> alarmComponentProvider) {
    // Checked only with assertions enabled. Without them a null provider is kept and throws a
    // NullPointerException on the first injectMembers call.
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert alarmComponentProvider != null;
    this.alarmComponentProvider = alarmComponentProvider;
  }

  public static MembersInjector<CreateAlarmFragment> create(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<TripPlanPresenter>> presenterProvider,
      Provider<AlarmComponent> alarmComponentProvider) {
    return new CreateAlarmFragmentMembersInjector(readerStateProvider, presenterProvider, alarmComponentProvider);
  }

  @Override
  public void injectMembers(CreateAlarmFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.readerState = readerStateProvider.get();
    instance.presenterProvider = presenterProvider.get();
    // The AlarmComponent value goes into the field named dataSource, so the field name differs
    // from the provider's.
    instance.dataSource = alarmComponentProvider.get();
  }
}
