package com.blog.reader.splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;

/**
 * Fills the four package-private fields of SplashConfiguration from the providers given at
 * creation.
 */
public final class SplashConfigurationFactory implements a.a_2<SplashConfiguration> {

    private final javax.a.a_2<SharedPreferences> prefsProvider;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<ReaderState> managerProvider;
    private final javax.a.a_2<AlarmComponent> storeProvider;

    public SplashConfigurationFactory(javax.a.a_2<SharedPreferences> prefsProvider, javax.a.a_2<Context> contextProvider,
                                      javax.a.a_2<ReaderState> managerProvider, javax.a.a_2<AlarmComponent> storeProvider) {

        // These checks run only with assertions enabled; otherwise null providers are accepted
        // without error.
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;

        assert contextProvider != null;
        this.contextProvider = contextProvider;

        assert managerProvider != null;
        this.managerProvider = managerProvider;

        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    public static a.a_2<SplashConfiguration> create(javax.a.a_2<SharedPreferences> prefsProvider,
                                                    javax.a.a_2<Context> contextProvider,
                                                    javax.a.a_2<ReaderState> managerProvider,
                                                    javax.a.a_2<AlarmComponent> storeProvider) {

        return new SplashConfigurationFactory(prefsProvider, contextProvider, managerProvider, storeProvider);

    }

    @Override
    public void a(final SplashConfiguration target) {

        // A null target is rejected before any provider is asked; otherwise all four fields are
        // overwritten on every call.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            target.prefs = this.prefsProvider.b();
            target.context = this.contextProvider.b();
            target.manager = managerProvider.b();
            target.deviceStore = storeProvider.b();
        }
    }
}
