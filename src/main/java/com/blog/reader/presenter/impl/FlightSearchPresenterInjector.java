/*
 * Dagger MembersInjector that sets FlightSearchPresenterImpl.alarmStore from a Provider. create
 * only wraps the constructor, and each injectMembers call takes a new get() from the provider, so
 * whether presenters share one store depends on that provider.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.data.AlarmComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the package-private alarmStore field of an existing FlightSearchPresenterImpl, which is
 * why it sits in the same package.
 */
public final class FlightSearchPresenterInjector implements MembersInjector<FlightSearchPresenterImpl> {

    private final Provider<AlarmComponent> alarmStoreProvider;

    public FlightSearchPresenterInjector(Provider<AlarmComponent> alarmStoreProvider) {
        // The assert fires only when the JVM runs with assertions enabled; otherwise a null
        // provider is stored and fails later at get().
        assert alarmStoreProvider != null;
        this.alarmStoreProvider = alarmStoreProvider;
    }

    public static MembersInjector<FlightSearchPresenterImpl> create(
            Provider<AlarmComponent> alarmStoreProvider) {
        return new FlightSearchPresenterInjector(alarmStoreProvider);
    }

    @Override
    public void injectMembers(FlightSearchPresenterImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.alarmStore = alarmStoreProvider.get();
    }
}
