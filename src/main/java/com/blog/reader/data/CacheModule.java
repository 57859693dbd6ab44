/*
 * Supplies the OkHttp Cache by passing the application from the provider to
 * ServiceModule.provideCache.
 */
package com.blog.reader.data;

import com.blog.reader.ReiseuhuApplication;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;

public final class CacheModule implements Factory<Cache> {

    private final ServiceModule serviceModule;

    private final Provider<ReiseuhuApplication> applicationProvider;

    public CacheModule(
            ServiceModule serviceModule, Provider<ReiseuhuApplication> applicationProvider) {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Cache get() {
        // provideCache creates a new Cache object on each call. Repeated get calls thus yield
        // separate Cache objects over the same app cache directory, unless something above this
        // factory keeps one.
        return Preconditions.checkNotNull(
                serviceModule.provideCache(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Cache> create(
            ServiceModule serviceModule, Provider<ReiseuhuApplication> applicationProvider) {
        return new CacheModule(serviceModule, applicationProvider);
    }
}
