/*
 * Adds creating a travel alarm from a device id, name, departure and destination ids, maximum
 * price, travel period and sendNotifications.
 */
package com.blog.reader.presenter2;

import com.blog.reader.view.contract.ProgressView;

public interface TripPlanPresenter extends BasePresenter<ProgressView> {

    void createTravelAlarm(int deviceId,
                     String name,
                     int departureId,
                     int destinationId,
                     int priceMax,
                     String travelPeriod,
                     int sendNotifications);

}
