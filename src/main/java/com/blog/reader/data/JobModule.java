/*
 * Supplies the FirebaseJobDispatcher by passing the application from the provider to
 * ServiceModule.provideJobDispatcher.
 */
package com.blog.reader.data;

import com.blog.reader.ReiseuhuApplication;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobModule implements Factory<FirebaseJobDispatcher> {

    private final ServiceModule serviceModule;

    private final Provider<ReiseuhuApplication> applicationProvider;

    public JobModule(
            ServiceModule serviceModule, Provider<ReiseuhuApplication> applicationProvider) {
        // Asserts check only when assertions are enabled, so a null may get past here and surface
        // later in get.
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FirebaseJobDispatcher get() {
        // Each get builds a new dispatcher backed by a new GooglePlayDriver for the application.
        // checkNotNull throws with this message if the module returns null.
        return Preconditions.checkNotNull(
                serviceModule.provideJobDispatcher(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FirebaseJobDispatcher> create(
            ServiceModule serviceModule, Provider<ReiseuhuApplication> applicationProvider) {
        return new JobModule(serviceModule, applicationProvider);
    }
}
