package com.blog.reader.presenter.impl;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills both package-private injected fields of an existing PostListPresenterImpl, which is why it
 * sits in the same package.
 */
public final class PostListPresenterInjector implements MembersInjector<PostListPresenterImpl> {

    private final Provider<ReaderState> searchParamsProvider;
    private final Provider<AlarmComponent> preferencesProvider;

    public PostListPresenterInjector(Provider<ReaderState> searchParamsProvider,
                                     Provider<AlarmComponent> preferencesProvider) {
        // The asserts run only when assertions are enabled. Without them, a null provider fails in
        // injectMembers when get() is called on it.
        assert searchParamsProvider != null;
        this.searchParamsProvider = searchParamsProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<PostListPresenterImpl> create(
            Provider<ReaderState> searchParamsProvider,
            Provider<AlarmComponent> preferencesProvider) {
        return new PostListPresenterInjector(searchParamsProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(PostListPresenterImpl instance) {
        if (instance == null) {
            // A null instance fails at once instead of leaving the fields unset.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field takes a new value from its own provider at every injection.
        instance.searchParams = searchParamsProvider.get();
        instance.preferences = preferencesProvider.get();
    }
}
