/*
 * Fills an AlarmActivity's injected fields from four providers. The constructor stores each
 * provider, and create is a static wrapper around that constructor. Each injectMembers call asks
 * every provider for a value once, in field order, and writes the result straight into the
 * activity. That works because readerState and preferences are package-private fields of
 * BaseActivity in this package.
 */
package com.blog.reader.view.activity;

import android.content.SharedPreferences;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.AboutPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmActivity_MembersInjector implements MembersInjector<AlarmActivity> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DataProvider<AboutPresenter>> presenterProvider;

  private final Provider<AlarmComponent> alarmComponentProvider;

  public AlarmActivity_MembersInjector(
      Provider<ReaderState> readerStateProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DataProvider<AboutPresenter>> presenterProvider,
      Provider<AlarmComponent> alarmComponentProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later, at its first get().
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert alarmComponentProvider != null;
    this.alarmComponentProvider = alarmComponentProvider;
  }

  /**
   * Same result as calling the constructor, so both paths need the same four non-null providers.
   */
  public static MembersInjector<AlarmActivity> create(
      Provider<ReaderState> readerStateProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DataProvider<AboutPresenter>> presenterProvider,
      Provider<AlarmComponent> alarmComponentProvider) {
    return new AlarmActivity_MembersInjector(
        readerStateProvider, preferencesProvider, presenterProvider, alarmComponentProvider);
  }

  @Override
  public void injectMembers(AlarmActivity instance) {
    // A null target is rejected before any provider is asked for a value, so no get() call runs in
    // that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // readerState and preferences are BaseActivity fields. presenterProvider and session belong
    // to AlarmActivity.
    instance.readerState = readerStateProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.presenterProvider = presenterProvider.get();
    instance.session = alarmComponentProvider.get();
  }
}
