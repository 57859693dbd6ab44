/*
 * Presenter for an ItemListView that forwards location loads and flight searches to a
 * SearchCallback repository, each only while a view is attached. searchPosts packs its four string
 * inputs into a map through SearchFormUtils.buildSearchParams and hands that map over with call
 * and two zero arguments. The constructor asks the application component to inject alarmStore, and
 * onDestroy cancels call, when non-null, before running the base hook.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.SearchCallback;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.presenter2.FlightSearchPresenter;
import com.blog.reader.util.SearchFormUtils;
import com.blog.reader.view.contract.ItemListView;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Loads flight options and runs searches while a view is attached, and cancels the request on
 * destroy.
 */
public final class FlightSearchPresenterImpl
        extends BasePresenterImpl<ItemListView>
        implements FlightSearchPresenter {

    private final SearchCallback repository;

    @Inject
    AlarmComponent alarmStore;

    private Call call;

    public FlightSearchPresenterImpl(SearchCallback repository) {
        this.repository = repository;
        // Injecting in the constructor sets alarmStore before any other call.
        ReiseuhuApplication.getComponent().inject(this);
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
    public void onDestroy() {
        // Cancellation happens before super.onDestroy(), the reverse of the order used by the
        // presenters that cancel after the base hook.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void loadLocations() {
        if (getView() != null) {
            repository.loadLocations(call, getView());
        }
    }

    @Override
    public void searchPosts(String destinationId,
                              String departureId,
                              String travelPeriodId,
                              String priceMax) {

        if (getView() != null) {
            Map<String, String> arguments = SearchFormUtils.buildSearchParams(destinationId,
                                                                              departureId,
                                                                              travelPeriodId,
                                                                              priceMax);
            // The two zeros are literals whatever the form inputs are; only the map carries the
            // values the user chose.
            repository.searchPosts(getView(), call, 0, 0, arguments);
        }
    }
}
