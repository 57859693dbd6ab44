package com.blog.reader.services;

import android.content.SharedPreferences;

import com.blog.reader.data.ApiModule;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets both fields that TravelAlarmsService needs before loadTravelAlarms runs: preferences for
 * the flag, alarmsApi for the request.
 */
public final class TravelAlarmsService_MembersInjector implements MembersInjector<TravelAlarmsService> {

    public TravelAlarmsService_MembersInjector(Provider<SharedPreferences> provider,
                                               Provider<ApiModule.TravelAlarmService> provider2) {
        // These asserts run only with assertions enabled. A null provider otherwise surfaces as a
        // NullPointerException in injectMembers.
        assert provider != null;
        this.sharedPreferencesProvider = provider;
        assert provider2 != null;
        this.alarmsApiProvider = provider2;
    }

    @Override
    public void injectMembers(final TravelAlarmsService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks both providers again. Whether the instances are shared depends
            // on the provider scope.
            instance.preferences = sharedPreferencesProvider.get();
            instance.alarmsApi = alarmsApiProvider.get();
        }
    }

    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<ApiModule.TravelAlarmService> alarmsApiProvider;

    public static MembersInjector<TravelAlarmsService> create(Provider<SharedPreferences> provider,
                                                              Provider<ApiModule.TravelAlarmService> provider2) {
        return new TravelAlarmsService_MembersInjector(provider, provider2);
    }
}
