package com.blog.reader.presenter.impl;

import com.blog.reader.callbacks.ResultCallback;
import com.blog.reader.presenter2.HomePresenter;
import com.blog.reader.view.contract.TravelAlarmView;

import retrofit2.Call;

/**
 * Requests start only while a view is attached, and the request is cancelled on destroy.
 */
public final class HomePresenterImpl
        extends BasePresenterImpl<TravelAlarmView>
        implements HomePresenter {

    private final ResultCallback repository;

    private Call call;

    public HomePresenterImpl(ResultCallback repository) {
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
    public void loadTravelAlarm() {
        // With no view attached the load is skipped, so the repository never receives a null view.
        if (getView() != null) {
            repository.loadTravelAlarm(call, getView());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels on destroy rather than on detach, because detachView is inherited unchanged.
        if (call != null) {
            call.cancel();
        }
    }
}
