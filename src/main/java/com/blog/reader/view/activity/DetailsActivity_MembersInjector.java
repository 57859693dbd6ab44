/*
 * Writes four DetailsActivity fields using three providers, with one get() per field in the order
 * shown. The constructor only stores the providers, and create wraps the constructor.
 */
package com.blog.reader.view.activity;

import android.content.SharedPreferences;

import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.ProfilePresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for DetailsActivity. The ReaderState provider feeds both readerState and repository
 * through two get() calls, so they share an instance only if the provider returns the same one.
 */
public final class DetailsActivity_MembersInjector implements MembersInjector<DetailsActivity> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DataProvider<ProfilePresenter>> presenterProvider;

  public DetailsActivity_MembersInjector(
      Provider<ReaderState> readerStateProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DataProvider<ProfilePresenter>> presenterProvider) {
    // These null checks apply only with Java assertions enabled.
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailsActivity> create(
      Provider<ReaderState> readerStateProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DataProvider<ProfilePresenter>> presenterProvider) {
    return new DetailsActivity_MembersInjector(
        readerStateProvider, preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DetailsActivity instance) {
    if (instance == null) {
      // A null target fails here, before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.readerState = readerStateProvider.get();
    // readerState and preferences are package-private BaseActivity fields, which is why this
    // injector in the same package can assign them directly.
    instance.preferences = preferencesProvider.get();
    instance.presenterProvider = presenterProvider.get();
    instance.repository = readerStateProvider.get();
  }
}
