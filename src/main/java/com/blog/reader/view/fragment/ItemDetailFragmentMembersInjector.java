package com.blog.reader.view.fragment;

import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.DetailsPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects an ItemDetailFragment from two providers. dataService and postIdStore both take a
 * ReaderState from serviceProvider.
 */
public final class ItemDetailFragmentMembersInjector implements MembersInjector<ItemDetailFragment> {
  private final Provider<ReaderState> serviceProvider;

  private final Provider<DataProvider<DetailsPresenter>> presenterProvider;

  public ItemDetailFragmentMembersInjector(
      Provider<ReaderState> serviceProvider,
      Provider<DataProvider<DetailsPresenter>> presenterProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ItemDetailFragment> create(
      Provider<ReaderState> serviceProvider,
      Provider<DataProvider<DetailsPresenter>> presenterProvider) {
    return new ItemDetailFragmentMembersInjector(serviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ItemDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataService = serviceProvider.get();
    instance.presenter9 = presenterProvider.get();
    // This is a separate get() call. It matches dataService only if the provider hands out one
    // shared object.
    instance.postIdStore = serviceProvider.get();
  }
}
