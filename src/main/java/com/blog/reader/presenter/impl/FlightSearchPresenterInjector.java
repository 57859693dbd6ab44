package com.blog.reader.presenter.impl;

import com.blog.reader.data.AlarmComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the package-private preferences field of an existing FlightSearchPresenterImpl, which is
 * why it sits in the same package.
 */
public final class FlightSearchPresenterInjector implements MembersInjector<FlightSearchPresenterImpl> {

    private final Provider<AlarmComponent> preferencesProvider;

    public FlightSearchPresenterInjector(Provider<AlarmComponent> preferencesProvider) {
        // The assert runs only when assertions are enabled. Without it, a null provider fails
        // later in injectMembers.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<FlightSearchPresenterImpl> create(
            Provider<AlarmComponent> preferencesProvider) {
        return new FlightSearchPresenterInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(FlightSearchPresenterImpl instance) {
        // A null instance fails at once instead of leaving the field unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = preferencesProvider.get();
    }
}
