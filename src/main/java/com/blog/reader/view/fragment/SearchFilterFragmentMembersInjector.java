/*
 * Fills four fields of a SearchFilterFragment from three providers stored by the constructor or
 * the static create factory. injectMembers fetches readerState, presenterProvider and
 * filterSettings, then asks readerStateProvider a second time for recentPostRepository. The two
 * ReaderState fields are therefore filled by separate get() calls within one injection.
 */
package com.blog.reader.view.fragment;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.FlightSearchPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFilterFragmentMembersInjector implements MembersInjector<SearchFilterFragment> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<DataProvider<FlightSearchPresenter>> presenterProvider;

  private final Provider<AlarmComponent> alarmComponentProvider;

  public SearchFilterFragmentMembersInjector(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<FlightSearchPresenter>> presenterProvider,
      Provider<AlarmComponent> alarmComponentProvider) {
    // These asserts are enforced only when the runtime enables assertions. Otherwise a null
    // provider stays stored until injectMembers dereferences it.
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert alarmComponentProvider != null;
    this.alarmComponentProvider = alarmComponentProvider;
  }

  public static MembersInjector<SearchFilterFragment> create(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<FlightSearchPresenter>> presenterProvider,
      Provider<AlarmComponent> alarmComponentProvider) {
    return new SearchFilterFragmentMembersInjector(readerStateProvider, presenterProvider, alarmComponentProvider);
  }

  @Override
  public void injectMembers(SearchFilterFragment instance) {
    // The exception is thrown before any get() call, so a null target leaves the providers
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.readerState = readerStateProvider.get();
    instance.presenterProvider = presenterProvider.get();
    // filterSettings gets the AlarmComponent, the same type that ItemsFragment's injector also
    // puts in a field named filterSettings.
    instance.filterSettings = alarmComponentProvider.get();
    // recentPostRepository takes a second ReaderState from readerStateProvider. It matches
    // readerState only if that provider returns a shared object.
    instance.recentPostRepository = readerStateProvider.get();
  }
}
