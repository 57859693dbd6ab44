/*
 * Supplies the OkHttpClient. get takes a Cache from the provider and passes it to
 * ServiceModule.provideOkHttpClient, which adds Authorization and Accept headers to every request.
 */
package com.blog.reader.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpModule implements Factory<OkHttpClient> {

    private final ServiceModule serviceModule;

    private final Provider<Cache> cacheProvider;

    public OkHttpModule(ServiceModule serviceModule, Provider<Cache> cacheProvider) {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public OkHttpClient get() {
        // A new client is built on each get, wrapping whatever Cache the provider returns at that
        // moment.
        return Preconditions.checkNotNull(
                serviceModule.provideOkHttpClient(cacheProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(
            ServiceModule serviceModule, Provider<Cache> cacheProvider) {
        return new OkHttpModule(serviceModule, cacheProvider);
    }
}
