/*
 * Injects the values of five providers into an ItemsFragment, six fields in all, because
 * readerStateProvider is called twice. The providers are fixed at construction, whether through
 * the constructor or the static create factory. injectMembers reads them in a fixed order: reader
 * state, presenter DataProvider, repository, application, preferences, then the AlarmComponent.
 * Each call to injectMembers asks every provider again and overwrites the previous field values.
 */
package com.blog.reader.view.fragment;

import android.content.SharedPreferences;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.PostListPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemsFragmentMembersInjector implements MembersInjector<ItemsFragment> {
  private final Provider<ReaderState> readerStateProvider;

  private final Provider<DataProvider<PostListPresenter>> presenterProvider;

  private final Provider<ReiseuhuApplication> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AlarmComponent> alarmComponentProvider;

  public ItemsFragmentMembersInjector(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<PostListPresenter>> presenterProvider,
      Provider<ReiseuhuApplication> applicationProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AlarmComponent> alarmComponentProvider) {
    // With assertions disabled these checks do nothing, and a null provider only shows up as a
    // NullPointerException when injectMembers calls its get().
    assert readerStateProvider != null;
    this.readerStateProvider = readerStateProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert alarmComponentProvider != null;
    this.alarmComponentProvider = alarmComponentProvider;
  }

  public static MembersInjector<ItemsFragment> create(
      Provider<ReaderState> readerStateProvider,
      Provider<DataProvider<PostListPresenter>> presenterProvider,
      Provider<ReiseuhuApplication> applicationProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AlarmComponent> alarmComponentProvider) {
    return new ItemsFragmentMembersInjector(
        readerStateProvider,
        presenterProvider,
        applicationProvider,
        preferencesProvider,
        alarmComponentProvider);
  }

  @Override
  public void injectMembers(ItemsFragment instance) {
    // A null fragment is rejected up front so it never causes provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.readerState = readerStateProvider.get();
    // This field receives a DataProvider for PostListPresenter, not a presenter instance.
    instance.presenterProvider = presenterProvider.get();
    // repository is filled from readerStateProvider, like readerState, through a second get().
    instance.repository = readerStateProvider.get();
    instance.application = applicationProvider.get();
    instance.preferences = preferencesProvider.get();
    // filterSettings receives the AlarmComponent, the same type that AlarmsListFragment gets as
    // dataManager and FormFragment gets as dataSource.
    instance.filterSettings = alarmComponentProvider.get();
  }
}
