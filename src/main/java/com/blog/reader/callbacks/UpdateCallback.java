/*
 * Declares creating a travel alarm from ids, maximum price, travel period and notification flag.
 */
package com.blog.reader.callbacks;

import com.blog.reader.view.contract.ProgressView;

import retrofit2.Call;

public interface UpdateCallback {

    void createTravelAlarm(final Call call, int deviceId, String name, int departureId, int destinationId, int priceMax, String travelPeriod, int sendNotifications, final ProgressView view);
}
