/*
 * Dagger members injector for AlarmItemsFragment: create or the constructor keeps three providers,
 * and injectMembers takes a value from each provider and assigns it to the fragment's non-private
 * fields. Because only the providers are held, one injector can serve any number of fragments.
 */
package com.blog.reader.view.fragment;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.presenter2.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmItemsFragmentMembersInjector implements MembersInjector<AlarmItemsFragment> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<DataProvider<HomePresenter>> presenterProvider;

  private final Provider<AlarmComponent> alarmComponentProvider;

  public AlarmItemsFragmentMembersInjector(Provider<ReaderState> readerStateProvider, Provider<DataProvider<HomePresenter>> presenterProvider, Provider<AlarmComponent> alarmComponentProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null provider is stored and fails later at get().
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert alarmComponentProvider != null;
    this.alarmComponentProvider = alarmComponentProvider;
  }

  public static MembersInjector<AlarmItemsFragment> create(Provider<ReaderState> readerStateProvider, Provider<DataProvider<HomePresenter>> presenterProvider, Provider<AlarmComponent> alarmComponentProvider) {
    return new AlarmItemsFragmentMembersInjector(readerStateProvider, presenterProvider, alarmComponentProvider);
  }

  @Override
  public void injectMembers(AlarmItemsFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.readerState = readerStateProvider.get();
    instance.presenterProvider = presenterProvider.get();
    instance.dataManager = alarmComponentProvider.get();
    // readerStateProvider feeds both readerState and postIdStore through separate get() calls;
    // they share one object only if that binding is scoped.
    instance.postIdStore = readerStateProvider.get();
  }
}
