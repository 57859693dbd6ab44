/*
 * Stores a single ReaderState provider and copies its value into a NotificationIntentService each
 * time injectMembers is called. create is a static factory that does the same as the constructor.
 */
package com.blog.reader.services;

import com.blog.reader.data.ReaderState;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Puts the provided ReaderState into NotificationIntentService.readerState. provider.get() runs
 * again at each injection.
 */
public final class NotificationIntentService_MembersInjector implements MembersInjector<NotificationIntentService> {
    private final Provider<ReaderState> provider;

    public NotificationIntentService_MembersInjector(Provider<ReaderState> provider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, at the first get().
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(final NotificationIntentService instance) {
        // A null instance throws before the provider is called, so get() is not called for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.readerState = provider.get();
        }
    }

    public static MembersInjector<NotificationIntentService> create(Provider<ReaderState> provider) {
        return new NotificationIntentService_MembersInjector(provider);
    }
}
