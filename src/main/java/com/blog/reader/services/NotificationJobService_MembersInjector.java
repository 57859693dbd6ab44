/*
 * Holds a ReaderState provider and writes its current value into a NotificationJobService on each
 * injectMembers call. create wraps the constructor as a static factory.
 */
package com.blog.reader.services;

import com.blog.reader.data.ReaderState;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Puts the provided ReaderState into NotificationJobService.readerState. provider.get() is called
 * again at every injection.
 */
public final class NotificationJobService_MembersInjector implements MembersInjector<NotificationJobService> {

    public NotificationJobService_MembersInjector(Provider<ReaderState> provider) {
        assert provider != null;
        // With assertions disabled, a null provider passes here and fails only when injectMembers
        // calls get().
        this.provider = provider;
    }

    @Override
    public void injectMembers(final NotificationJobService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The target keeps whatever get() returns, null included, which is why the service
            // checks readerState before using it.
            instance.readerState = provider.get();
        }
    }

    private final Provider<ReaderState> provider;

    public static MembersInjector<NotificationJobService> create(Provider<ReaderState> provider) {
        return new NotificationJobService_MembersInjector(provider);
    }
}
