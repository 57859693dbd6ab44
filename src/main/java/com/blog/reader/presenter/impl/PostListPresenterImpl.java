/*
 * Drives a scrolling, paged list of posts for a RecentPostView and creates a travel alarm from the
 * filters held in alarmStore. handleScrollChange reads the layout manager's positions, takes the
 * page count from the search result or else the latest posts in readerState, and at the end of the
 * list asks the InfoCallback repository for the next page or shows that there are no more. The
 * page counters persist in this object between calls, and detachView cancels through
 * cancelCurrentCall, which acts only while readerState reports loading.
 */
package com.blog.reader.presenter.impl;

import android.support.v7.widget.LinearLayoutManager;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.InfoCallback;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.PostListPresenter;
import com.blog.reader.util.Logger;
import com.blog.reader.util.TravelAlarmStore;
import com.blog.reader.view.contract.RecentPostView;

import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

public final class PostListPresenterImpl
        extends BasePresenterImpl<RecentPostView>
        implements PostListPresenter {

    private final InfoCallback repository;

    /**
     * Shared state holding the search result, latest posts, loading flag and last visible
     * position; every method here reads it, relying on the constructor's injection having run.
     */
    @Inject
    ReaderState readerState;

    @Inject
    AlarmComponent alarmStore;

    private Call call;

    /**
     * Refreshed from the layout manager on every handleScrollChange call, so they hold the most
     * recent scroll event's values.
     */
    private int pastVisibleItems = 0;
    private int visibleItemCount = 0;
    private int totalItemCount = 0;
    private int lastVisibleItem = 0;
    /**
     * Next-page counters that both start at 1: page follows the latest posts and searchPage the
     * search results. Each is incremented before its request, so the first scroll load asks for
     * page 2. Only loadPage(1) resets page, and this class never resets searchPage.
     */
    private int page = 1;
    private int searchPage = 1;

    public PostListPresenterImpl(InfoCallback repository) {
        this.repository = repository;
        // Injecting in the constructor sets readerState and alarmStore before any other method
        // can run.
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
    public void handleScrollChange(LinearLayoutManager layoutManager,
                                    String query) {
        // A NullPointerException anywhere inside, such as from a null layoutManager or
        // readerState, is caught below and logged, and the rest of the update is dropped.
        try {
            // loadMore stays false when readerState has neither a search result nor latest posts,
            // so nothing is requested and only the position is stored.
            boolean loadMore = false;
            int postPages = 0;
            int pageForAddition = 0;

            visibleItemCount = layoutManager.getChildCount();
            Logger.logTagged("UIT", "  handleScrollChange () | "
                                           + "visibleItemCount = "
                                           + visibleItemCount);
            totalItemCount = layoutManager.getItemCount();
            Logger.logTagged("UIT", "  handleScrollChange () | "
                                           + "totalItemCount = "
                                           + totalItemCount);
            pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            Logger.logTagged("UIT", "  handleScrollChange () | "
                                           + "pastVisibleItems = "
                                           + pastVisibleItems);
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            Logger.logTagged("UIT", "  handleScrollChange () | "
                                           + "lastVisible = "
                                           + lastVisibleItem);

            // Page count comes from the search results if present, else from the latest posts
            if (readerState.getSearchResult() != null) {
                loadMore = true;
                postPages = readerState.getSearchResult().getPages();
                pageForAddition = searchPage;
            } else if (readerState.getLatestPost() != null) {
                loadMore = true;
                postPages = readerState.getLatestPost().getPages();
                pageForAddition = page;
            }

            // The end counts as reached when the first visible position plus the visible child
            // count covers the item count. Example: 15 + 5 >= 20 triggers a load, while 14 + 5
            // against 20 does not.
            if (loadMore
                    && (visibleItemCount + pastVisibleItems) >=
                    totalItemCount) {

                // A next page exists only while the reported page count exceeds the counter.
                // Example: 4 pages and counter 1 requests page 2; 4 pages and counter 4 shows the
                // no-more-posts message instead.
                if (postPages > pageForAddition) {
                    if (readerState.getSearchResult() != null) {
                        Logger.logTagged("API", "handleScrollChange() | "
                                + "search for more posts, page BEFORE = "
                                + searchPage);
                        searchPage++;
                        // getView() is passed as is, possibly null, and 3 sits in the same
                        // argument position as in the loadRecentPosts call below.
                        repository.searchPosts(getView(),
                                               call,
                                               searchPage,
                                               3,
                                               query);
                        Logger.logTagged("API", "handleScrollChange() | "
                                + "search for more posts, page AFTER = "
                                + searchPage);
                    } else {
                        Logger.logTagged("API", "handleScrollChange() | "
                                + "load more posts, page BEFORE = "
                                + page);
                        page++;
                        repository.loadRecentPosts(getView(), call, page, 3);
                        Logger.logTagged("API", "handleScrollChange() | "
                                + "load more posts, page, page AFTER = "
                                + page);
                    }

                    // Only the view update is guarded; the request above has already gone out even
                    // with no view attached.
                    if (getView() != null) {
                        getView().showLoadingMore();
                    }
                    readerState.setLastVisiblePosition(lastVisibleItem);
                } else {
                    if (getView() != null) {
                        getView().showNoMorePosts();
                    }
                }
            }
            // Runs on every pass that does not throw, whether or not a page was requested.
            readerState.setLastVisiblePosition(lastVisibleItem);

        } catch (NullPointerException exc) {
            Logger.logTagged("RSHU", "handleScrollChange() damn"
                                   + " | exception = " + exc.getMessage());
        }
    }

    @Override
    public void loadPage(int loadType) {
        // Guards on readerState rather than on the view, so a null view can reach the repository.
        // Example: after two scroll loads page is 3, so loadPage(2) requests page 3 again, while
        // loadPage(1) requests page 1.
        if (readerState != null) {
            // Load type 1 resets the latest-post counter. The counter goes in the page slot, and
            // loadType takes the slot where scrolling passes 3.
            if (1 == loadType) {
                page = 1;
            }
            repository.loadRecentPosts(getView(), call, page, loadType);
        }
    }

    @Override
    public void createTravelAlarm() {
        // The four queries are read in departure, destination, price, date order and described
        // using the application context.
        if (getView() != null) {
            String[] data = {alarmStore.getDepartureQuery(),
                    alarmStore.getDestinationQuery(),
                    alarmStore.getPriceQuery(),
                    alarmStore.getDateQuery()};

            String alarmText = TravelAlarmStore.describeAlarmFilters(ReiseuhuApplication
                                                                             .getComponent()
                                                                             .getContext(),
                                                                     data);

            int departureId = alarmStore.getDepartureTermId(alarmStore.getDepartureQuery());
            int destinationId = alarmStore.getDestinationTermId(alarmStore.getDestinationQuery());
            // Keeps the text before the first euro sign. Example: a price query of 500€ gives 500;
            // a query without the sign is sent whole.
            String priceMax = alarmStore.getPriceQuery()
                                        .split("€")[0];

            int perIndex = Arrays.asList(ReiseuhuApplication.getComponent()
                                                           .getContext()
                                                           .getResources()
                                                           .getStringArray(R.array.travel_periods_names))
                                 .indexOf(alarmStore.getDateQuery());

            // The period index becomes 1-based text, so index 0 gives "1". Destination and departure
            // keep their term id, and any missing value sends an empty string.
            String perText = perIndex != -1 ? String.valueOf(perIndex + 1) : "";
            String destinationText = destinationId != -1 ? Integer.toString(destinationId) : "";
            String departureText = departureId != -1 ? Integer.toString(departureId) : "";

            Map<String, String> filters = TravelAlarmStore.buildAlarmQuery(destinationText,
                                                                           departureText,
                                                                           perText,
                                                                           priceMax);

            // getDevice() is dereferenced with no try block around it, so a null device throws out
            // of this method.
            repository.createTravelAlarm(call,
                                         alarmStore.getDevice().getDeviceId(),
                                         alarmText,
                                         filters,
                                         1,
                                         getView());
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        cancelCurrentCall();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void cancelCurrentCall() {
        // Cancels only while readerState reports a load in progress; otherwise the call is left
        // as it is.
        if (call != null && readerState.isLoading()) {
            Logger.logTagged("API", "cancelCurrentCall() | "
                    + "mCall is not null");
            call.cancel();
        }
    }
}
