/*
 * Adds a single travel alarm load to the TravelAlarmView lifecycle.
 */
package com.blog.reader.presenter2;

import com.blog.reader.view.contract.TravelAlarmView;

public interface HomePresenter extends BasePresenter<TravelAlarmView> {

    void loadTravelAlarm();
}
