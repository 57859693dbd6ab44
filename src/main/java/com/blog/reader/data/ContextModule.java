/*
 * Supplies the ReiseuhuApplication held by AppModule. This is the same object that
 * AppContextFactory hands out as a Context.
 */
package com.blog.reader.data;

import com.blog.reader.ReiseuhuApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule implements Factory<ReiseuhuApplication> {

    private final AppModule appModule;

    public ContextModule(AppModule appModule) {
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public ReiseuhuApplication get() {
        // checkNotNull throws with this message if AppModule was built with a null application.
        return Preconditions.checkNotNull(
                appModule.provideApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReiseuhuApplication> create(AppModule appModule) {
        return new ContextModule(appModule);
    }
}
