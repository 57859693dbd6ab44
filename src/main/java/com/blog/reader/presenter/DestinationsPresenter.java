/*
 * Loads destination and departure locations into the alarm store in a fixed chain, and runs paged
 * post searches whose results land in the reader state. loadLocations starts the chain. The
 * destination request runs first, and only its success triggers the departure request, which
 * stores departures, calls initPrices on the store and asks the view to show progress. searchPosts
 * is separate: it sets the reader state's loading flag before enqueueing and clears it in both
 * callbacks. The constructor asks the application component to inject this instance, and that must
 * fill the four service and store fields before any method runs.
 */
package com.blog.reader.presenter;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.SearchCallback;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule;
import com.blog.reader.data.ReaderState;
import com.blog.reader.model.Location;
import com.blog.reader.model.recentpost.RecentPost;
import com.blog.reader.splash.ImageHelper;
import com.blog.reader.util.Logger;
import com.blog.reader.view.contract.ItemListView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DestinationsPresenter implements SearchCallback {
    /**
     * Alarm store that receives both location lists and has its prices initialised after they
     * arrive.
     */
    AlarmComponent ibeStore;
    /**
     * Supplies the destination and departure location requests.
     */
    ApiModule.BlogService apiService;

    /**
     * Supplies the filtered, paged post search.
     */
    ApiModule.RecentPostsService recentPostsApi;

    /**
     * Holds the search result and the loading flag that the search updates.
     */
    ReaderState readerState;

    public DestinationsPresenter() {
 
        ReiseuhuApplication.getComponent().inject(this);
    }

    @Override
    public void loadLocations(Call call, ItemListView view) {
        this.loadDestinations(call, view);
    }

    /**
     * The params are sent unchanged, and page is the page argument. loadType 0 replaces the
     * search result; any other value appends to it. Results go only to the store, and the view is
     * only told to hide progress.
     */
    @Override
    public void searchPosts(final ItemListView view, Call call, final int page, final int loadType, Map params) {

        // A fresh id from ImageHelper is sent as the first request argument on every search.
        String timestamp = ImageHelper.generateUniqueId();
        // The comma-separated field list is passed unchanged as the last argument;
        // RecentPostsPresenter sends the same list.
        Call<RecentPost> recentPostCall = recentPostsApi.getRecentPosts(timestamp,
                params,
                page,
                "content,author,tags,comments,excerpt,categories,attachments,type,custom_fields,comment_status,slug,status,title_plain,modified");
        Logger.logLoadRequest("search()", loadType, page);
        // Calling search() using clone() with Callback
        readerState.setLoading(true);
        // A Retrofit call can run only once, so a clone is enqueued. enqueue returns at once, and
        // the callback runs when the response or the failure arrives.
        recentPostCall.clone().enqueue(new Callback<RecentPost>() {

            @Override
            public void onResponse(Call<RecentPost> responseCall, Response<RecentPost> response) {
                // Loading is cleared before the status check, so the flag drops for success and
                // error responses alike.
                readerState.setLoading(false);
                if (response.isSuccess()) {
                    Logger.logTagged("API", "search() | " + "Success");
                    final RecentPost posts = response.body();
                    if (readerState != null) {
                        // Mode 0 makes this page the whole stored search result, as for the first
                        // page of a new query.
                        if (loadType == 0) {

                            readerState.setSearchResult(posts);
                            view.hideProgress();
                        } else {

                            // Append mode: the new page's posts are added to the stored result and
                            // its page count replaces the old one. With no stored result, a new
                            // RecentPost is the base.
                            RecentPost previousPosts = readerState.getSearchResult();
                            if (previousPosts == null) {
                                previousPosts = new RecentPost();
                            }

                            previousPosts.getPosts().addAll(posts.getPosts());
                            previousPosts.setPages(posts.getPages());
                            readerState.setSearchResult(previousPosts);
                            if (view != null) {
                                view.hideProgress();
                            }

                        }

                    }

                } else {
                    if (view != null) {
                        // A non-success HTTP response passes an empty string to showMessage, and
                        // the reader state keeps its previous result.
                        view.showMessage("");
                    }
                }
            }

            @Override
            public void onFailure(Call<RecentPost> responseCall, Throwable error) {
                readerState.setLoading(false);
                Logger.logTagged("API", "search() | Failure " + error.getMessage());
                if (view != null) {
                    view.showMessage(error.getMessage());
                }
            }

        });


    }

    /**
     * First step of the location chain. The request is built from apiService on every call.
     */
    private void loadDestinations(Call call, final ItemListView view) {
        // Calling getDestinations() using clone() with Callback
        apiService.getDestinationLocations().clone().enqueue(new Callback<Location>() {

            @Override
            public void onResponse(Call<Location> responseCall, Response<Location> response) {
                if (response.isSuccess()) {
                    Logger.logTagged("API", "getDestinations() | Success! ");
                    Location destinations = response.body();
                    ibeStore.setDestinationLocation(destinations);
                    // Departures are requested only from here, after destinations are stored. A
                    // non-success destination response therefore ends the chain without calling
                    // the view.
                    loadDepartures(responseCall, view);

                }
            }

            @Override
            public void onFailure(Call<Location> responseCall, Throwable error) {
                Logger.logTagged("API", "getDestinations() | Failure " + error.getMessage());
                // A transport failure puts the error message into the view's title, and departures
                // are not requested.
                view.showTitle(error.getMessage());
            }
        });
    }

    /**
     * Final step of the location load. initPrices() runs after both location sets are stored and
     * before the view is notified.
     */
    private void loadDepartures(Call<Location> call, final ItemListView view) {
        // Calling getDepartures() using clone() with Callback
        apiService.getDepartureLocations().clone().enqueue(new Callback<Location>() {

            @Override
            public void onResponse(Call<Location> responseCall, Response<Location> response) {
                if (response.isSuccess()) {
                    Logger.logTagged("API", "getDepartures() | Success! ");
                    Location departures = response.body();
                    ibeStore.setDepartureLocation(departures);
                    ibeStore.initPrices();
                    view.showProgress();

                }
            }

            @Override
            public void onFailure(Call<Location> responseCall, Throwable error) {
                Logger.logTagged("API", "getDepartures() | Failure " + error.getMessage());
                // A departure failure also goes to the title; destinations already stored stay in
                // the store, and initPrices is not called.
                view.showTitle(error.getMessage());
            }
        });
    }
}
