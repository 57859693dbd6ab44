/*
 * Supplies Glide's RequestManager by passing the application from the provider to
 * ServiceModule.provideRequestManager.
 */
package com.blog.reader.data;

import com.blog.reader.ReiseuhuApplication;
import com.bumptech.glide.RequestManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule implements Factory<RequestManager> {

    private final ServiceModule serviceModule;

    private final Provider<ReiseuhuApplication> applicationProvider;

    public ConfigModule(ServiceModule serviceModule, Provider<ReiseuhuApplication> applicationProvider) {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RequestManager get() {
        // Glide.with on the application gives a manager tied to the application lifecycle rather
        // than to a single screen, so its loads are not paused or cleared along with an activity.
        return Preconditions.checkNotNull(
                serviceModule.provideRequestManager(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestManager> create(
            ServiceModule serviceModule, Provider<ReiseuhuApplication> applicationProvider) {
        return new ConfigModule(serviceModule, applicationProvider);
    }
}
