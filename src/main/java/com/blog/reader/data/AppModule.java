/*
 * Keeps the application object and returns it both as a plain Context and as ReiseuhuApplication;
 * both methods return the same stored instance.
 */
package com.blog.reader.data;

import android.content.Context;

import com.blog.reader.ReiseuhuApplication;

public final class AppModule {

    private final ReiseuhuApplication application;

    public AppModule(ReiseuhuApplication application) {
        this.application = application;
    }

    public Context provideContext() {
        return application;
    }

    public ReiseuhuApplication provideApplication() {
        return application;
    }
}
