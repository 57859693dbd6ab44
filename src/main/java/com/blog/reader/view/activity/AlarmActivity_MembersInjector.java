package com.blog.reader.view.activity;

import android.content.SharedPreferences;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.AboutPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for AlarmActivity. Each injectMembers call takes a fresh get() from
 * every provider and assigns the results to the activity's fields.
 */
public final class AlarmActivity_MembersInjector implements MembersInjector<AlarmActivity> {
  private final Provider<ReaderState> dataManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DataProvider<AboutPresenter>> presenterProvider;

  private final Provider<AlarmComponent> appComponentProvider;

  public AlarmActivity_MembersInjector(
      Provider<ReaderState> dataManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DataProvider<AboutPresenter>> presenterProvider,
      Provider<AlarmComponent> appComponentProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // on its first get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  public static MembersInjector<AlarmActivity> create(
      Provider<ReaderState> dataManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DataProvider<AboutPresenter>> presenterProvider,
      Provider<AlarmComponent> appComponentProvider) {
    return new AlarmActivity_MembersInjector(
        dataManagerProvider, preferencesProvider, presenterProvider, appComponentProvider);
  }

  @Override
  public void injectMembers(AlarmActivity instance) {
    // A null instance is rejected up front so the failure names its cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // viewPosition and preferences are BaseActivity fields. presenterProvider and session belong
    // to AlarmActivity.
    instance.viewPosition = dataManagerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.presenterProvider = presenterProvider.get();
    instance.session = appComponentProvider.get();
  }
}
