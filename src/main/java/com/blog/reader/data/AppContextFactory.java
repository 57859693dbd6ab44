/*
 * Supplies the application as an Android Context by calling AppModule.provideContext.
 */
package com.blog.reader.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {

    private final AppModule appModule;

    public AppContextFactory(AppModule appModule) {
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public Context get() {
        // provideContext returns the application passed to AppModule, so the result is null only
        // if that was null, and then checkNotNull throws.
        return Preconditions.checkNotNull(
                appModule.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule appModule) {
        return new AppContextFactory(appModule);
    }
}
