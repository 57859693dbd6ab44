/*
 * Dagger members injector that fills a TravelAlarmRecyclerViewAdapter's alarmStore field from an
 * AlarmComponent provider each time injectMembers runs.
 */
package com.blog.reader.adapters;

import com.blog.reader.data.AlarmComponent;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Members injector implementation for {@link TravelAlarmRecyclerViewAdapter}.
 */
public final class TravelAlarmRecyclerViewAdapterMembersInjector implements MembersInjector<TravelAlarmRecyclerViewAdapter> {
    private final Provider<AlarmComponent> alarmStoreProvider;

    /**
     * Creates a new {@link TravelAlarmRecyclerViewAdapter} members injector.
     */
    public TravelAlarmRecyclerViewAdapterMembersInjector(
            Provider<AlarmComponent> alarmStoreProvider
    ) {
        // Checked only when Java assertions are enabled; otherwise a null provider fails later in
        // injectMembers.
        assert alarmStoreProvider != null;
        this.alarmStoreProvider = alarmStoreProvider;
    }

    public static MembersInjector<TravelAlarmRecyclerViewAdapter> create(
            Provider<AlarmComponent> alarmStoreProvider
    ) {
        return new TravelAlarmRecyclerViewAdapterMembersInjector(alarmStoreProvider);
    }

    @Override
    public void injectMembers(TravelAlarmRecyclerViewAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls the provider on every injection, so whether instances share one AlarmComponent
        // depends on the provider's scope; the field must be visible in this package.
        instance.alarmStore = alarmStoreProvider.get();
    }
}
