/*
 * Fills the dependency fields of an AlarmsListFragment from four javax.inject providers stored at
 * construction. The static create method and the public constructor build the same kind of object.
 * injectMembers then calls get() on each provider once, in a fixed order, and writes each result
 * straight into the fragment's fields. Nothing is cached here, so every injection asks the
 * providers again.
 */
package com.blog.reader.view.fragment;

import android.content.SharedPreferences;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.BookingPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmsListFragmentMembersInjector implements MembersInjector<AlarmsListFragment> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<DataProvider<BookingPresenter>> presenterProvider;

  private final Provider<AlarmComponent> alarmComponentProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public AlarmsListFragmentMembersInjector(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<BookingPresenter>> presenterProvider,
      Provider<AlarmComponent> alarmComponentProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // These asserts run only when the runtime enables assertions. Otherwise a null provider is
    // stored here and shows up as a NullPointerException at its get() call in injectMembers.
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert alarmComponentProvider != null;
    this.alarmComponentProvider = alarmComponentProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AlarmsListFragment> create(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<BookingPresenter>> presenterProvider,
      Provider<AlarmComponent> alarmComponentProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AlarmsListFragmentMembersInjector(
        readerStateProvider, presenterProvider, alarmComponentProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AlarmsListFragment instance) {
    // The target is checked before any provider is asked, so a null fragment triggers no get()
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.readerState = readerStateProvider.get();
    instance.presenterProvider = presenterProvider.get();
    instance.dataManager = alarmComponentProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
