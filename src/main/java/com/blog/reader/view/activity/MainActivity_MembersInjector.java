/*
 * Injects five MainActivity fields from four providers, all in injectMembers. The
 * SharedPreferences provider is asked twice, once for preferences and once for preferences2, so
 * the two fields share one object only if that provider returns the same instance. The constructor
 * and create just store the providers.
 */
package com.blog.reader.view.activity;

import android.content.SharedPreferences;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.SettingsPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DataProvider<SettingsPresenter>> presenterProvider;

  private final Provider<AlarmComponent> alarmComponentProvider;

  public MainActivity_MembersInjector(
          Provider<ReaderState> readerStateProvider,
          Provider<SharedPreferences> preferencesProvider,
          Provider<DataProvider<SettingsPresenter>> presenterProvider,
          Provider<AlarmComponent> alarmComponentProvider) {
    // These null checks run only when Java assertions are enabled.
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert alarmComponentProvider != null;
    this.alarmComponentProvider = alarmComponentProvider;
  }

  public static MembersInjector<MainActivity> create(
          Provider<ReaderState> readerStateProvider,
          Provider<SharedPreferences> preferencesProvider,
          Provider<DataProvider<SettingsPresenter>> presenterProvider,
          Provider<AlarmComponent> alarmComponentProvider) {
    return new MainActivity_MembersInjector(
            readerStateProvider, preferencesProvider, presenterProvider, alarmComponentProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      // A null target is rejected before any provider's get() runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // readerState and preferences are BaseActivity fields. The rest belong to MainActivity.
    instance.readerState = readerStateProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.presenterProvider = presenterProvider.get();
    // This is a separate get() call, made after presenterProvider has been assigned.
    instance.preferences2 = preferencesProvider.get();
    // session receives the AlarmComponent value, the same provider type that AlarmActivity's
    // injector uses for its session field.
    instance.session = alarmComponentProvider.get();
  }
}
