/*
 * Supplies the IBE Retrofit by passing the application and a Gson to
 * ServiceModule.provideIbeRetrofit.
 */
package com.blog.reader.data;

import com.blog.reader.ReiseuhuApplication;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class DatabaseModule implements Factory<Retrofit> {

    private final ServiceModule serviceModule;

    private final Provider<ReiseuhuApplication> applicationProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Unlike the other Retrofit factories it takes no OkHttpClient provider, because
     * provideIbeRetrofit builds its own client and cache from the application.
     */
    public DatabaseModule(
            ServiceModule serviceModule,
            Provider<ReiseuhuApplication> applicationProvider,
            Provider<Gson> gsonProvider) {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Each get reads both providers and builds a new Retrofit with a new client. checkNotNull
        // throws with this message if the module returns null.
        return Preconditions.checkNotNull(
                serviceModule.provideIbeRetrofit(applicationProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(
            ServiceModule serviceModule,
            Provider<ReiseuhuApplication> applicationProvider,
            Provider<Gson> gsonProvider) {
        return new DatabaseModule(serviceModule, applicationProvider, gsonProvider);
    }
}
