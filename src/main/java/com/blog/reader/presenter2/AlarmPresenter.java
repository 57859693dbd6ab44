/*
 * Adds saving a TravelAlarm and deleting an alarm by int id to the ItemDetailView lifecycle.
 */
package com.blog.reader.presenter2;

import com.blog.reader.model.TravelAlarm;
import com.blog.reader.view.contract.ItemDetailView;

public interface AlarmPresenter extends BasePresenter<ItemDetailView> {

    void saveAlarm(TravelAlarm travelAlarm);

    void deleteAlarm(int id);
}
