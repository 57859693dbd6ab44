/*
 * Presenter for a ProgressView that hands each value of a new travel alarm, from deviceId to
 * sendNotifications, straight to an UpdateCallback repository together with call and the view.
 * Requests go out only while a view is attached. Nothing is validated or converted here, so ranges
 * and the meaning of each value are left to the repository.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.callbacks.UpdateCallback;
import com.blog.reader.presenter2.TripPlanPresenter;
import com.blog.reader.view.contract.ProgressView;

import retrofit2.Call;

/**
 * Forwards the new travel alarm's values to the repository and cancels the request on detach.
 */
public final class TripPlanPresenterImpl
        extends BasePresenterImpl<ProgressView>
        implements TripPlanPresenter {

    private final UpdateCallback repository;

    private Call call;

    public TripPlanPresenterImpl(UpdateCallback repository) {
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
    public void detachView() {
        // The request is cancelled on detach; onDestroy leaves it running.
        super.detachView();
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void createTravelAlarm(int deviceId,
                            String name,
                            int departureId,
                            int destinationId,
                            int priceMax,
                            String travelPeriod,
                            int sendNotifications) {

        // With no view attached the request is skipped, and the caller gets no signal that nothing
        // was sent.
        if (getView() != null) {
            repository.createTravelAlarm(call,
                                         deviceId,
                                         name,
                                         departureId,
                                         destinationId,
                                         priceMax,
                                         travelPeriod,
                                         sendNotifications,
                                         getView());
        }
    }
}
