/*
 * Writes four fields of a CommentFragment from three providers held since construction, and create
 * is a static shortcut to the constructor. injectMembers checks the target and then calls get()
 * once per field in the order shown, so readerStateProvider is asked twice.
 */
package com.blog.reader.view.fragment;

import android.content.SharedPreferences;

import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.PostSearchPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a CommentFragment. Both readerState and dataManager come from readerStateProvider.
 */
public final class CommentFragmentMembersInjector implements MembersInjector<CommentFragment> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<DataProvider<PostSearchPresenter>> presenterProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public CommentFragmentMembersInjector(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<PostSearchPresenter>> presenterProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // Asserts take effect only with assertions enabled. Without them a null provider fails later,
    // at its get() call.
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CommentFragment> create(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<PostSearchPresenter>> presenterProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new CommentFragmentMembersInjector(readerStateProvider, presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.readerState = readerStateProvider.get();
    instance.presenterProvider = presenterProvider.get();
    // This is a second get(), so dataManager is the same object as readerState only if the
    // provider returns a shared instance rather than a new one per call.
    instance.dataManager = readerStateProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
