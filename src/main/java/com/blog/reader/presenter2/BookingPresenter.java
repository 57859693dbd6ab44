package com.blog.reader.presenter2;

import com.blog.reader.view.contract.ItemsView;

/**
 * Adds a location load and a load of one device's alarms to the lifecycle.
 */
public interface BookingPresenter extends BasePresenter<ItemsView> {

    void loadLocations();

    void loadTravelAlarms(int deviceId);
}
