/*
 * Contract for showing one travel alarm, a title and messages.
 */
package com.blog.reader.view.contract;

import com.blog.reader.model.TravelAlarm;

public interface TravelAlarmView {
    void showTravelAlarm(TravelAlarm item);

    void showTitle(String title);

    void showMessage(String message);
}
