/*
 * Sets the three injected fields of a SearchFiltersActivity, each from one get() on its provider.
 * readerState and preferences belong to BaseActivity, and presenterProvider to the activity.
 */
package com.blog.reader.view.activity;

import android.content.SharedPreferences;

import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.LoginPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for SearchFiltersActivity. presenterProvider must be set before BaseActivity.onCreate
 * starts the loader, since getPresenterProvider returns it.
 */
public final class SearchFiltersActivity_MembersInjector
    implements MembersInjector<SearchFiltersActivity> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DataProvider<LoginPresenter>> presenterProvider;

  public SearchFiltersActivity_MembersInjector(
      Provider<ReaderState> readerStateProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DataProvider<LoginPresenter>> presenterProvider) {
    // These null checks apply only when Java assertions are enabled.
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFiltersActivity> create(
      Provider<ReaderState> readerStateProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DataProvider<LoginPresenter>> presenterProvider) {
    return new SearchFiltersActivity_MembersInjector(
        readerStateProvider, preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchFiltersActivity instance) {
    if (instance == null) {
      // A null target fails here, before any get() call.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.readerState = readerStateProvider.get();
    instance.preferences = preferencesProvider.get();
    // SearchFiltersActivity.getPresenterProvider returns this field.
    instance.presenterProvider = presenterProvider.get();
  }
}
