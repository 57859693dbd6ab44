package com.blog.reader.view.activity;

import android.content.SharedPreferences;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.SettingsPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for MainActivity. preferences and preferences2 each get their own get() call on the
 * same SharedPreferences provider.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ReaderState> dataManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DataProvider<SettingsPresenter>> presenterProvider;

  private final Provider<AlarmComponent> appComponentProvider;

  public MainActivity_MembersInjector(
          Provider<ReaderState> dataManagerProvider,
          Provider<SharedPreferences> preferencesProvider,
          Provider<DataProvider<SettingsPresenter>> presenterProvider,
          Provider<AlarmComponent> appComponentProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at injection time.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  public static MembersInjector<MainActivity> create(
          Provider<ReaderState> dataManagerProvider,
          Provider<SharedPreferences> preferencesProvider,
          Provider<DataProvider<SettingsPresenter>> presenterProvider,
          Provider<AlarmComponent> appComponentProvider) {
    return new MainActivity_MembersInjector(
            dataManagerProvider, preferencesProvider, presenterProvider, appComponentProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // viewPosition and preferences are BaseActivity fields. The rest belong to MainActivity.
    instance.viewPosition = dataManagerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.presenterProvider = presenterProvider.get();
    instance.preferences2 = preferencesProvider.get();
    instance.session = appComponentProvider.get();
  }
}
