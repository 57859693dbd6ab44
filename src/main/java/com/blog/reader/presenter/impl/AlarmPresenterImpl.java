package com.blog.reader.presenter.impl;

import com.blog.reader.callbacks.TravelAlarmCallback;
import com.blog.reader.model.TravelAlarm;
import com.blog.reader.presenter2.AlarmPresenter;
import com.blog.reader.view.contract.ItemDetailView;

import retrofit2.Call;

/**
 * Saves and deletes alarms for an ItemDetailView, and cancels the request on destroy.
 */
public final class AlarmPresenterImpl
        extends BasePresenterImpl<ItemDetailView>
        implements AlarmPresenter {

    private final TravelAlarmCallback repository;

    private Call call;

    public AlarmPresenterImpl(TravelAlarmCallback repository) {
        this.repository = repository;
    }

    @Override
    public void onStart(boolean firstStart) {
        super.onStart(firstStart);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void saveAlarm(TravelAlarm travelAlarm) {
        // Both actions are dropped while no view is attached.
        if (getView() != null) {
            repository.updateTravelAlarm(call, travelAlarm, getView());
        }
    }

    @Override
    public void deleteAlarm(int id) {
        if (getView() != null) {
            repository.deleteTravelAlarm(call, id, getView());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancellation is done on destroy; detachView is inherited and only clears the view.
        if (call != null) {
            call.cancel();
        }
    }
}
