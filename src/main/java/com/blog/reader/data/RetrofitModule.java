/*
 * Supplies the main API Retrofit built by ServiceModule.provideRetrofit. It has the same shape as
 * ApiServiceModule, whose provideFallbackRetrofit builds an identical configuration.
 */
package com.blog.reader.data;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule implements Factory<Retrofit> {

    private final ServiceModule serviceModule;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitModule(
            ServiceModule serviceModule,
            Provider<Gson> gsonProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // The providers are queried on every get, so each call wraps whatever Gson and
        // OkHttpClient they return at that moment in a new Retrofit. checkNotNull throws with this
        // message if the module returns null.
        return Preconditions.checkNotNull(
                serviceModule.provideRetrofit(gsonProvider.get(), okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(
            ServiceModule serviceModule,
            Provider<Gson> gsonProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitModule(serviceModule, gsonProvider, okHttpClientProvider);
    }
}
