package com.blog.reader.presenter.impl;

import com.blog.reader.callbacks.ItemsCallback;
import com.blog.reader.presenter2.BookingPresenter;
import com.blog.reader.view.contract.ItemsView;

import retrofit2.Call;

/**
 * Loads locations and a device's alarms for an ItemsView, and cancels the request when the view detaches.
 */
public final class BookingPresenterImpl
        extends BasePresenterImpl<ItemsView>
        implements BookingPresenter {

    private final ItemsCallback repository;

    private Call call;

    public BookingPresenterImpl(ItemsCallback repository) {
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
    public void loadLocations() {
        // Nothing starts without an attached view, so the repository always gets a non-null view.
        if (getView() != null) {
            repository.loadLocations(call, getView());
        }
    }

    @Override
    public void loadTravelAlarms(int deviceId) {
        if (getView() != null) {
            // deviceId is passed through unchecked; any range limits belong to the repository.
            repository.loadTravelAlarms(call, deviceId, getView());
        }
    }

    @Override
    public void detachView() {
        // The view is cleared first, then the pending request is cancelled. A destroy on its own
        // leaves the request running.
        super.detachView();
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
