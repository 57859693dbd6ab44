/*
 * Presenter for an EditAlarmView that loads search options and submits a package search form to a
 * FormCallback repository. search joins the children's ages, maps the destination and departure
 * names to codes through the injected alarmStore, and passes them to requestSearchUrl with the
 * other form values and with dates run through SearchFormUtils.replaceDotsWithDashes. alarmStore
 * is injected in onStart, not in the constructor, and onDestroy cancels call, when non-null,
 * before the base hook.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.FormCallback;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.presenter2.SearchPresenter;
import com.blog.reader.util.Logger;
import com.blog.reader.util.SearchFormUtils;
import com.blog.reader.view.contract.EditAlarmView;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Turns the package search form into codes through the alarm store, then submits it to the repository.
 */
public final class SearchPresenterImpl
        extends BasePresenterImpl<EditAlarmView>
        implements SearchPresenter {

    /**
     * Injected again on every onStart call, so it holds whatever the component provides at the
     * latest start.
     */
    @Inject
    AlarmComponent alarmStore;

    private final FormCallback repository;

    private Call call;

    public SearchPresenterImpl(FormCallback repository) {
        this.repository = repository;
    }

    @Override
    public void onStart(boolean firstStart) {
        super.onStart(firstStart);
        // alarmStore is filled only here, so onStart must run before search(). Otherwise
        // alarmStore is still null when search() reads it.
        ReiseuhuApplication.getComponent().inject(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancels before super.onDestroy(), the same order the flight search presenter uses.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void loadSearchOptions() {
        if (getView() != null) {
            repository.loadSearchOptions(call, getView());
        }
    }

    @Override
    public void search(String destName,
                       String departureName,
                       String startDate,
                       String endDate,
                       String mealType,
                       int paxCount,
                       int childCount,
                       int[] childrenAges,
                       int starsCount,
                       String hotelTransfer) {

        // Stays empty when childrenAges has no entries; a null array throws at the length check.
        String childrenAgeList = "";

        if (childrenAges.length != 0) {
            childrenAgeList = SearchFormUtils.joinAges(childrenAges);
        }

        String destinationCode;
        // An unknown destination gives an empty code. A known one first has its parent id looked up
        // (1 = destinations), then its code is read again.
        if (alarmStore.getIbeDestinationId(destName).isEmpty()) {
            destinationCode = "";
        } else {
            alarmStore.getParentId(destName, 1);
            destinationCode = alarmStore.getIbeDestinationId(destName);
        }

        String departureCode;
        // Same pattern as the destination but without the parent lookup: an empty id gives an
        // empty code, otherwise the id itself is used.
        if (alarmStore.getIbeDepartureId(departureName).isEmpty()) {
            departureCode = "";
        } else {
            departureCode = alarmStore.getIbeDepartureId(departureName);
        }

        Logger.logTagged("RSHU", "validateSearchForm() | "
                + "destination = " + destinationCode + "; "
                + "departureAirport = " + departureCode + ";");

        String warningMessage = "";
        
        if (!warningMessage.isEmpty()) {
            if (getView() != null) {
                getView().showError(warningMessage);
            }
        } else {
            // The view goes through as getView() returns it, possibly null, and the literal
            // package is the first search argument.
            repository.requestSearchUrl(getView(),
                                        call,
                                        "package",
                                        paxCount,
                                        childrenAgeList,
                                        SearchFormUtils.replaceDotsWithDashes(startDate),
                                        SearchFormUtils.replaceDotsWithDashes(endDate),
                                        starsCount,
                                        mealType,
                                        hotelTransfer,
                                        departureCode,
                                        destinationCode);
        }
    }
}
