package com.blog.reader.presenter2;

import com.blog.reader.view.contract.ProgressView;

public interface TripPlanPresenter extends BasePresenter<ProgressView> {

    /**
     * The implementation names these parameters differently; only position and type connect them.
     */
    void searchTrips(int destinationType,
                     String destinationName,
                     int iataCode,
                     int startDate,
                     int countryCode,
                     String withVisa,
                     int seasonType);

}
