/*
 * Supplies the Gson used for recent posts. ServiceModule.provideRecentPostGson adds the RecentPost
 * deserializer on top of underscore field naming, and that adapter is what sets this Gson apart
 * from GsonModule's.
 */
package com.blog.reader.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingModule implements Factory<Gson> {

    private final ServiceModule serviceModule;

    public LoggingModule(ServiceModule serviceModule) {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(
                serviceModule.provideRecentPostGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(ServiceModule serviceModule) {
        return new LoggingModule(serviceModule);
    }
}
