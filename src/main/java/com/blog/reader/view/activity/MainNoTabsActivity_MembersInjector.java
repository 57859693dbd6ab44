/*
 * Injects four MainNoTabsActivity fields from three providers, one get() per field. The
 * SharedPreferences provider feeds both preferences and preferences3 through separate calls.
 */
package com.blog.reader.view.activity;

import android.content.SharedPreferences;

import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.MapPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for MainNoTabsActivity. presenterProvider must be set before BaseActivity.onCreate
 * starts the loader, because getPresenterProvider returns it.
 */
public final class MainNoTabsActivity_MembersInjector implements MembersInjector<MainNoTabsActivity> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DataProvider<MapPresenter>> presenterProvider;

  public MainNoTabsActivity_MembersInjector(
      Provider<ReaderState> readerStateProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DataProvider<MapPresenter>> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainNoTabsActivity> create(
      Provider<ReaderState> readerStateProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DataProvider<MapPresenter>> presenterProvider) {
    return new MainNoTabsActivity_MembersInjector(
        readerStateProvider, preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainNoTabsActivity instance) {
    if (instance == null) {
      // Rejects a null target before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.readerState = readerStateProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.presenterProvider = presenterProvider.get();
    // This is the field that MainNoTabsActivity.onNewIntent reads the pushed post id from.
    instance.preferences3 = preferencesProvider.get();
  }
}
