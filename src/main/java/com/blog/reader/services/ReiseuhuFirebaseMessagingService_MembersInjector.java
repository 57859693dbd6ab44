/*
 * Holds a ReaderState provider and assigns its value to a ReiseuhuFirebaseMessagingService on each
 * injectMembers call. create builds the same injector through a static factory.
 */
package com.blog.reader.services;

import com.blog.reader.data.ReaderState;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Puts the provided ReaderState into the readerState field of ReiseuhuFirebaseMessagingService
 * each time members are injected.
 */
public final class ReiseuhuFirebaseMessagingService_MembersInjector
        implements MembersInjector<ReiseuhuFirebaseMessagingService> {
    private final Provider<ReaderState> provider;

    public ReiseuhuFirebaseMessagingService_MembersInjector(Provider<ReaderState> provider) {
        // Checked only when assertions are enabled. Without them, a null provider is kept and
        // causes a NullPointerException at the first injection.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(final ReiseuhuFirebaseMessagingService instance) {
        // A null target is rejected with a NullPointerException carrying this message, before the
        // provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.readerState = provider.get();
        }
    }

    public static MembersInjector<ReiseuhuFirebaseMessagingService> create(Provider<ReaderState> provider) {
        return new ReiseuhuFirebaseMessagingService_MembersInjector(provider);
    }
}
