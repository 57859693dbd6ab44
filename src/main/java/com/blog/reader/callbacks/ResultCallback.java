/*
 * Declares loading one travel alarm into a TravelAlarmView through a Call.
 */
package com.blog.reader.callbacks;

import com.blog.reader.view.contract.TravelAlarmView;

import retrofit2.Call;

public interface ResultCallback {

    void loadTravelAlarm(final Call call, TravelAlarmView view);
}
