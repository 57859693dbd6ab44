package com.blog.reader.callbacks;

import com.blog.reader.model.TravelAlarm;
import com.blog.reader.view.contract.ItemDetailView;

import retrofit2.Call;

public interface TravelAlarmCallback {

    void updateTravelAlarm(final Call call, TravelAlarm travelAlarm, ItemDetailView view);

    /**
     * deleteTravelAlarm identifies the alarm by an int id rather than a String.
     */
    void deleteTravelAlarm(final Call call, int alarmId, ItemDetailView view);
}
