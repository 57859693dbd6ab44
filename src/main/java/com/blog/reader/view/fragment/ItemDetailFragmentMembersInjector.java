package com.blog.reader.view.fragment;

import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.DetailsPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects an ItemDetailFragment from two providers. readerState and postIdStore both take a
 * ReaderState from readerStateProvider.
 */
public final class ItemDetailFragmentMembersInjector implements MembersInjector<ItemDetailFragment> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<DataProvider<DetailsPresenter>> presenterProvider;

  public ItemDetailFragmentMembersInjector(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<DetailsPresenter>> presenterProvider) {
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ItemDetailFragment> create(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<DetailsPresenter>> presenterProvider) {
    return new ItemDetailFragmentMembersInjector(readerStateProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ItemDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.readerState = readerStateProvider.get();
    instance.presenterProvider = presenterProvider.get();
    // This is a separate get() call. It matches readerState only if the provider hands out one
    // shared object.
    instance.postIdStore = readerStateProvider.get();
  }
}
