/*
 * Supplies SharedPreferences, namely the application's default preferences, through
 * ServiceModule.provideSharedPreferences.
 */
package com.blog.reader.data;

import android.content.SharedPreferences;

import com.blog.reader.ReiseuhuApplication;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesModule implements Factory<SharedPreferences> {

    private final ServiceModule serviceModule;

    private final Provider<ReiseuhuApplication> applicationProvider;

    public PreferencesModule(
            ServiceModule serviceModule, Provider<ReiseuhuApplication> applicationProvider) {
        // Asserts check only when assertions are enabled, so a null may get past here unchecked.
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        // getDefaultSharedPreferences on the application opens the app's default preferences file,
        // so every get sees the same stored values even though each call goes through the module
        // again.
        return Preconditions.checkNotNull(
                serviceModule.provideSharedPreferences(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(
            ServiceModule serviceModule, Provider<ReiseuhuApplication> applicationProvider) {
        return new PreferencesModule(serviceModule, applicationProvider);
    }
}
