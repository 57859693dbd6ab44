package com.blog.reader.callbacks;

import com.blog.reader.model.TravelAlarm;
import com.blog.reader.view.contract.ItemDetailView;

import retrofit2.Call;

public interface TravelAlarmCallback {

    void onAlarmSaved(final Call saved, TravelAlarm object, ItemDetailView detailView);

    /**
     * onAlarmLoaded identifies the alarm by an int fid rather than a String.
     */
    void onAlarmLoaded(final Call factory, int fid, ItemDetailView itemDetailView);
}
