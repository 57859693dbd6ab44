package com.blog.reader.callbacks;

import com.blog.reader.view.contract.ItemsView;

import retrofit2.Call;

public interface ItemsCallback {

    /**
     * loadTravelAlarms also passes the device id with the raw Call and view.
     */
    void loadLocations(final Call call, final ItemsView view);

    void loadTravelAlarms(final Call call, final int deviceId, final ItemsView view);
}
