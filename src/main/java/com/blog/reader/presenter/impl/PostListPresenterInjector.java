/*
 * Dagger MembersInjector that sets the package-private readerState and alarmStore fields of a
 * PostListPresenterImpl from two Providers. create only wraps the constructor, and each
 * injectMembers call takes get() from both providers, so whether presenters share these objects
 * depends on the providers.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListPresenterInjector implements MembersInjector<PostListPresenterImpl> {

    private final Provider<ReaderState> readerStateProvider;
    private final Provider<AlarmComponent> alarmStoreProvider;

    public PostListPresenterInjector(Provider<ReaderState> readerStateProvider,
                                     Provider<AlarmComponent> alarmStoreProvider) {
        assert readerStateProvider != null;
        this.readerStateProvider = readerStateProvider;
        assert alarmStoreProvider != null;
        this.alarmStoreProvider = alarmStoreProvider;
    }

    public static MembersInjector<PostListPresenterImpl> create(
            Provider<ReaderState> readerStateProvider,
            Provider<AlarmComponent> alarmStoreProvider) {
        return new PostListPresenterInjector(readerStateProvider, alarmStoreProvider);
    }

    @Override
    public void injectMembers(PostListPresenterImpl instance) {
        // A null instance fails at once with an explicit message, before either provider is
        // consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.readerState = readerStateProvider.get();
        instance.alarmStore = alarmStoreProvider.get();
    }
}
