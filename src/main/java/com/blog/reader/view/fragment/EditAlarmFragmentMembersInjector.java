/*
 * Copies three values into an EditAlarmFragment: a ReaderState, a DataProvider for AlarmPresenter
 * and an AlarmComponent. Each is taken with one get() call from the provider stored at
 * construction. create and the constructor produce the same injector. injectMembers can be called
 * again on the same fragment, which fetches every value again and overwrites the earlier ones.
 */
package com.blog.reader.view.fragment;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.AlarmPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAlarmFragmentMembersInjector implements MembersInjector<EditAlarmFragment> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<DataProvider<AlarmPresenter>> presenterProvider;

  private final Provider<AlarmComponent> alarmComponentProvider;

  public EditAlarmFragmentMembersInjector(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<AlarmPresenter>> presenterProvider,
      Provider<AlarmComponent> alarmComponentProvider) {
    // These asserts are active only when assertions are enabled; otherwise a null provider is
    // accepted here.
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert alarmComponentProvider != null;
    this.alarmComponentProvider = alarmComponentProvider;
  }

  public static MembersInjector<EditAlarmFragment> create(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<AlarmPresenter>> presenterProvider,
      Provider<AlarmComponent> alarmComponentProvider) {
    return new EditAlarmFragmentMembersInjector(readerStateProvider, presenterProvider, alarmComponentProvider);
  }

  @Override
  public void injectMembers(EditAlarmFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.readerState = readerStateProvider.get();
    // The fragment receives the DataProvider, not a presenter. BasePresenterFragment builds its
    // loader from a DataProvider of the presenter type.
    instance.presenterProvider = presenterProvider.get();
    instance.alarmDataStore = alarmComponentProvider.get();
  }
}
