/*
 * Fills a FormFragment's readerState, presenterProvider and dataSource fields from three providers
 * captured by the constructor or the static create factory. Each injectMembers call fetches one
 * value per provider, in declaration order, and writes it straight into the fragment's fields.
 * Those fields must therefore be accessible from this package.
 */
package com.blog.reader.view.fragment;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.SearchPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormFragmentMembersInjector implements MembersInjector<FormFragment> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<DataProvider<SearchPresenter>> presenterProvider;

  private final Provider<AlarmComponent> alarmComponentProvider;

  public FormFragmentMembersInjector(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<SearchPresenter>> presenterProvider,
      Provider<AlarmComponent> alarmComponentProvider) {
    // This is enforced only when assertions are enabled at run time.
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert alarmComponentProvider != null;
    this.alarmComponentProvider = alarmComponentProvider;
  }

  public static MembersInjector<FormFragment> create(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<SearchPresenter>> presenterProvider,
      Provider<AlarmComponent> alarmComponentProvider) {
    return new FormFragmentMembersInjector(readerStateProvider, presenterProvider, alarmComponentProvider);
  }

  @Override
  public void injectMembers(FormFragment instance) {
    // The null check comes first so that no provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.readerState = readerStateProvider.get();
    instance.presenterProvider = presenterProvider.get();
    instance.dataSource = alarmComponentProvider.get();
  }
}
