/*
 * Dagger MembersInjector that assigns SearchPresenterImpl.alarmStore from a Provider; create only
 * wraps the constructor, and every injectMembers call takes a new get() from the provider.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.data.AlarmComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the package-private alarmStore field of an existing SearchPresenterImpl, which is why it
 * sits in the same package.
 */
public final class SearchPresenterInjector implements MembersInjector<SearchPresenterImpl> {

    private final Provider<AlarmComponent> alarmStoreProvider;

    public SearchPresenterInjector(Provider<AlarmComponent> alarmStoreProvider) {
        assert alarmStoreProvider != null;
        this.alarmStoreProvider = alarmStoreProvider;
    }

    public static MembersInjector<SearchPresenterImpl> create(
            Provider<AlarmComponent> alarmStoreProvider) {
        return new SearchPresenterInjector(alarmStoreProvider);
    }

    @Override
    public void injectMembers(SearchPresenterImpl instance) {
        // A null target is rejected with an explicit NullPointerException before the provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.alarmStore = alarmStoreProvider.get();
    }
}
