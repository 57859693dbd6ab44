package com.blog.reader.presenter;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.FormCallback;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule;
import com.blog.reader.model.SearchUrlData;
import com.blog.reader.util.Logger;
import com.blog.reader.view.contract.EditAlarmView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the search form. It loads destinations and then departures into the shared store
 * before the form is shown, and turns a submitted form into a search URL.
 */
public final class IbeSearchPresenter implements FormCallback {
    AlarmComponent ibeStore;
    ApiModule.BlogService ibeApi;
    ApiModule.StaticDataService ibeDataApi;
    ApiModule.TravelAlarmService ibeSearchApi;
    /**
     * Injection runs inside the constructor, so the application component must exist before the
     * presenter is created. The fields are package-private so the injector in this package can
     * assign them.
     */
    public IbeSearchPresenter() {

        ReiseuhuApplication.getComponent().inject(this);
    }

    @Override
    public void loadSearchOptions(Call call, final EditAlarmView view) {
        this.loadIbeDestinations(call, view);
    }

    /**
     * Departures are requested only after destinations succeed, so showSearchOptions is reached only
     * when both lists are in the store. A non-success response ends the chain without calling the
     * view.
     */
    private void loadIbeDestinations(Call call, final EditAlarmView view) {
        // Calling getIbeDestinations() using clone() with Callback
        ibeDataApi.getDestinations().clone().enqueue(new Callback() {

            @Override
            public void onResponse(Call responseCall, Response response) {
                if (response.isSuccess()) {
                    Logger.logTagged("API", "getIbeDestinations() | Success! ");
                    List destinations = (List) response.body();
                    ibeStore.setIbeDestinations(destinations);
                    // Chained rather than started in parallel, so the form is never shown with
                    // only one of the two lists stored.
                    loadIbeDepartures(responseCall, view);

                }
            }

            @Override
            public void onFailure(Call responseCall, Throwable error) {
                Logger.logTagged("API", "getIbeDestinations | Failure " + error.getMessage());
                view.showTitle(error.getMessage());
            }
        });
    }

    /**
     * Second step of the form load. Only a successful departures response shows the edit form.
     */
    private void loadIbeDepartures(Call call, final EditAlarmView view) {
        // Calling getIbeDepartures() using clone() with Callback
        ibeDataApi.getDepartures().clone().enqueue(new Callback() {

            @Override
            public void onResponse(Call responseCall, Response response) {
                if (response.isSuccess()) {
                    Logger.logTagged("API", "getIbeDepartures() | Success! ");
                    List departures = (List) response.body();
                    ibeStore.setIbeDepartures(departures);
                    view.showSearchOptions();

                }
            }

            @Override
            public void onFailure(Call responseCall, Throwable error) {
                Logger.logTagged("API", "getIbeDepartures() | Failure " + error.getMessage());
                view.showTitle(error.getMessage());
            }
        });
    }
    /**
     * Sends every form field to the server, which returns the search URL. On success the URL goes
     * to showSearchResult; a non-success response and a transport failure both end in showError with an
     * empty string.
     */
    @Override
    public void requestSearchUrl(EditAlarmView view, Call call, String type, int adults, String children,
                                 String dateEarliest, String dateLatest, int minCategory, String minBoard,
                                 String transfer, String departureAirports, String regions) {
        // Calling generateSearchUrl() using clone() with Callback
        ibeSearchApi.searchUrls(type, adults, children, dateEarliest, dateLatest, minCategory, minBoard, transfer, departureAirports, regions).clone().enqueue(new Callback<SearchUrlData>() {

            @Override
            public void onResponse(Call<SearchUrlData> responseCall, Response<SearchUrlData> response) {
                if (response.isSuccess()) {
                    SearchUrlData generatedUrl = response.body();
                    Logger.logTagged("API", "generateSearchUrl() | Success! " + "url = " + generatedUrl.getUrl());
                    view.showSearchResult(generatedUrl.getUrl());
                } else {
                    // Response is failure
                    Logger.logTagged("API", "generateSearchUrl() | hmm something went wrong!");
                    view.showError("");
                }
            }

            @Override
            public void onFailure(Call<SearchUrlData> responseCall, Throwable error) {
                Logger.logTagged("API", "generateSearchUrl() | Failure " + error.getMessage());
                // Alert user about the failure
                view.showError("");
            }
        });
    }
}
