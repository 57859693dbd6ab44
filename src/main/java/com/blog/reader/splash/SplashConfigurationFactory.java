/*
 * Members injector for SplashConfiguration. It holds one Provider for each of the four injected
 * fields, and injectMembers pulls a value from each one and assigns it straight to the target's
 * package-private fields. create is a static factory taking the same arguments as the constructor.
 */
package com.blog.reader.splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashConfigurationFactory implements MembersInjector<SplashConfiguration> {

    private final Provider<SharedPreferences> prefsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ReaderState> readerStateProvider;
    private final Provider<AlarmComponent> deviceStoreProvider;

    public SplashConfigurationFactory(Provider<SharedPreferences> prefsProvider, Provider<Context> contextProvider,
                                      Provider<ReaderState> readerStateProvider, Provider<AlarmComponent> deviceStoreProvider) {

        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later, inside injectMembers.
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;

        assert contextProvider != null;
        this.contextProvider = contextProvider;

        assert readerStateProvider != null;
        this.readerStateProvider = readerStateProvider;

        assert deviceStoreProvider != null;
        this.deviceStoreProvider = deviceStoreProvider;
    }

    public static MembersInjector<SplashConfiguration> create(Provider<SharedPreferences> prefsProvider,
                                                    Provider<Context> contextProvider,
                                                    Provider<ReaderState> readerStateProvider,
                                                    Provider<AlarmComponent> deviceStoreProvider) {

        return new SplashConfigurationFactory(prefsProvider, contextProvider, readerStateProvider, deviceStoreProvider);

    }

    @Override
    public void injectMembers(final SplashConfiguration target) {

        // A null target is rejected with NullPointerException before any provider is queried.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get is called on every injection, so whether targets share instances depends on how
            // each Provider is scoped.
            target.prefs = this.prefsProvider.get();
            target.context = this.contextProvider.get();
            target.readerState = readerStateProvider.get();
            target.deviceStore = deviceStoreProvider.get();
        }
    }
}
