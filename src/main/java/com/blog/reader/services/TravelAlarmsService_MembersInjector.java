/*
 * Fills the two fields of a TravelAlarmsService: preferences from a SharedPreferences provider and
 * alarmsApi from a TravelAlarmService provider. Both providers are asked again on every
 * injectMembers call. create is a static factory that matches the constructor.
 */
package com.blog.reader.services;

import android.content.SharedPreferences;

import com.blog.reader.data.ApiModule;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TravelAlarmsService_MembersInjector implements MembersInjector<TravelAlarmsService> {

    public TravelAlarmsService_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
                                               Provider<ApiModule.TravelAlarmService> alarmsApiProvider) {
        // Each provider is checked separately and only with assertions enabled, so a null one can
        // be stored silently.
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert alarmsApiProvider != null;
        this.alarmsApiProvider = alarmsApiProvider;
    }

    @Override
    public void injectMembers(final TravelAlarmsService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // preferences is assigned before alarmsApi. If the first get() throws, alarmsApi stays
            // unset on the service.
            instance.preferences = sharedPreferencesProvider.get();
            instance.alarmsApi = alarmsApiProvider.get();
        }
    }

    /**
     * These fields are declared below the constructor. Java allows that, and they are final, so
     * the constructor must assign both.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<ApiModule.TravelAlarmService> alarmsApiProvider;

    public static MembersInjector<TravelAlarmsService> create(Provider<SharedPreferences> sharedPreferencesProvider,
                                                              Provider<ApiModule.TravelAlarmService> alarmsApiProvider) {
        return new TravelAlarmsService_MembersInjector(sharedPreferencesProvider, alarmsApiProvider);
    }
}
