/*
 * Supplies the general Gson from ServiceModule.provideGson, which sets underscore field naming and
 * registers no custom adapters.
 */
package com.blog.reader.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule implements Factory<Gson> {

    private final ServiceModule serviceModule;

    public GsonModule(ServiceModule serviceModule) {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
    }

    @Override
    public Gson get() {
        // A new Gson is built on every get.
        return Preconditions.checkNotNull(
                serviceModule.provideGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(ServiceModule serviceModule) {
        return new GsonModule(serviceModule);
    }
}
