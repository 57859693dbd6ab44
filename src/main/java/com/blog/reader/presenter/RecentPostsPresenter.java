/*
 * Drives the post list screen: searches built from the alarm store's filter values, the
 * latest-posts feed with replace, refresh and paging modes, and travel alarm creation. Each
 * request is enqueued asynchronously on a fresh clone, and the two post loads set the reader
 * state's loading flag before sending and clear it in both callbacks. On success the view is
 * handed the list as stored after the update, not the raw page. All eight fields are filled by
 * injection in the constructor.
 */
package com.blog.reader.presenter;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.InfoCallback;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule;
import com.blog.reader.data.ReaderState;
import com.blog.reader.model.TravelAlarm;
import com.blog.reader.model.recentpost.RecentPost;
import com.blog.reader.services.TravelAlarmsService;
import com.blog.reader.splash.ImageHelper;
import com.blog.reader.util.Logger;
import com.blog.reader.util.SearchFormUtils;
import com.blog.reader.util.TravelAlarmStore;
import com.blog.reader.view.contract.RecentPostView;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for post lists. It covers paged search results kept as the reader state's search
 * result, the latest-posts list, and creating a travel alarm that schedules a background check
 * once.
 */
public final class RecentPostsPresenter implements InfoCallback {
    /**
     * Reader state holding the loading flag, the search result and the latest post list.
     */
    ReaderState postsStore;
    /**
     * Source of the filter queries and term ids for searches, the device used by the check job,
     * and the alarm retrieve time.
     */
    AlarmComponent alarmStore;
    ApiModule.RecentPostsService recentPostsApi;
    ApiModule.BlogService generalApi;
    /**
     * Used for the travel period names and the no-new-posts string.
     */
    ReiseuhuApplication application;
    ApiModule.TravelAlarmService travelApi;
    FirebaseJobDispatcher jobDispatcher;
    SharedPreferences preferences;

    /**
     * Injection happens here, so the presenter is ready right after construction.
     */
    public RecentPostsPresenter() {

        ReiseuhuApplication.getComponent().inject(this);
    }




    /**
     * page is sent as the page argument. loadType only chooses the mode: 0 replaces the
     * search result, and any other value appends to it.
     */
    @Override
    public void searchPosts(final RecentPostView view, Call call, int page, final int loadType, String query) {

        // A fresh id from ImageHelper is sent as the first argument of each search request.
        String timestamp = ImageHelper.generateUniqueId();
        // Search parameters come from the filter values stored in the alarm store, not from the
        // arguments, and are computed as PostListPresenterImpl.createTravelAlarm computes them.
        int destinationId = alarmStore.getDestinationTermId(alarmStore.getDestinationQuery());
        int departureId = alarmStore.getDepartureTermId(alarmStore.getDepartureQuery());
        // The date filter is matched by its position in the travel period names and sent
        // one-based. The first name gives "1", and a date query not in the array gives -1 and so
        // an empty value.
        int periodIndex = Arrays.asList(application.getResources().getStringArray(R.array.travel_periods_names))
                .indexOf(alarmStore.getDateQuery());
        // Each missing filter is sent as an empty string. The price keeps only the text before the
        // first euro sign, so "500€" gives "500", and a price without the sign is sent whole.
        Map<String, String> params = SearchFormUtils.buildSearchParams(destinationId != -1 ? String.valueOf(destinationId) : "",
                departureId != -1 ? String.valueOf(departureId) : "",
                periodIndex != -1 ? String.valueOf(periodIndex + 1) : "",
                alarmStore.getPriceQuery().split("€")[0]);

        // The same field list is also sent by loadRecentPosts and by DestinationsPresenter's search.
        Call<RecentPost> recentPostCall = recentPostsApi.getRecentPosts(timestamp, params, page, "content,author,tags," +
                "comments,excerpt,categories,attachments,type,custom_fields,comment_status,slug,status,title_plain,modified");
        Logger.logLoadRequest("search()", loadType, page);
        // Calling search() using clone() with Callback
        postsStore.setLoading(true);
        // A Retrofit call can run only once, so a clone is enqueued.
        recentPostCall.clone().enqueue(new Callback<RecentPost>() {

            @Override
            public void onResponse(Call<RecentPost> responseCall, Response<RecentPost> response) {
                // Loading is cleared first, so the flag drops on success and on error responses.
                postsStore.setLoading(false);
                if (response.isSuccess()) {
                    Logger.logTagged("API", "search() | " + "Success");
                    final RecentPost posts = response.body();
                    if (postsStore != null) {
                        if (loadType == 0) {

                            postsStore.setSearchResult(posts);
                            view.showRecentPost(posts);
                        } else {

                            // Append mode: a stored result of 10 posts plus a page of 10 gives 20
                            // posts, and the page count comes from the newest page. With nothing
                            // stored, a new RecentPost is the base.
                            RecentPost previousPosts = postsStore.getSearchResult();
                            if (previousPosts == null) {
                                previousPosts = new RecentPost();
                            }

                            previousPosts.getPosts().addAll(posts.getPosts());
                            previousPosts.setPages(posts.getPages());
                            postsStore.setSearchResult(previousPosts);
                            if (view != null) {
                                view.showRecentPost(previousPosts);
                            }

                        }

                    }

                } else {
                    if (view != null) {
                        // A non-success HTTP response clears the title and leaves the stored
                        // result unchanged.
                        view.showTitle("");
                    }
                }
            }

            @Override
            public void onFailure(Call<RecentPost> responseCall, Throwable error) {
                postsStore.setLoading(false);
                Logger.logTagged("API", "search() | Failure " + error.getMessage());
                if (view != null) {
                    // A transport failure shows the error message as the title.
                    view.showTitle(error.getMessage());
                }
            }

        });

    }

    /**
     * loadType picks the mode: 0 replaces the latest list, 1 checks for newer posts, and 3
     * appends. Any other value leaves the store unchanged, but the view still receives the stored
     * list. page is sent as the second request argument, next to a fixed 10.
     */
    @Override
    public void loadRecentPosts(final RecentPostView view, Call call, final int page, final int loadType) {
        // A fresh id is sent with every feed request, and 10 is the fixed page size.
        String timestamp = ImageHelper.generateUniqueId();
        final Call<RecentPost> postCall = generalApi.getRecentPosts(timestamp, page, 10, "content,author,tags," +
                "comments,excerpt,categories,attachments,type,custom_fields,comment_status,slug,status,title_plain,modified");
        Logger.logLoadRequest("loadPosts()", loadType, page);
        // Calling loadPosts() using clone() with Callback
        postsStore.setLoading(true);
        postCall.clone().enqueue(new Callback<RecentPost>() {

            @Override
            public void onResponse(Call<RecentPost> responseCall, Response<RecentPost> response) {
                postsStore.setLoading(false);
                // A non-success response only clears the loading flag; the view is not called.
                if (response.isSuccess() && postsStore != null) {
                    Logger.logTagged("API", "loadPosts() | " + "Success");
                    final RecentPost posts = response.body();
                    String subTitle = "";
                    // A null body skips every mode, but the view below still gets the stored list.
                    if (posts != null) {
                        // Read before the switch. Case 3 dereferences it, so it expects a list
                        // stored by an earlier load.
                        RecentPost previousPosts = postsStore.getLatestPost();
                        switch (loadType) {
                            case 0:
                                postsStore.setLatestPost(posts);
                                break;
                            case 1:
                                // Refresh mode compares the first post ids of the stored list and
                                // the new list, each falling back to 0 when the list is missing or
                                // empty or the id is null. With stored id 42 and new id 43 the new
                                // page replaces the list. With 42 against 42, or two empty lists
                                // (0 against 0), the stored list stays and the no-new-posts
                                // subtitle is set.
                                Integer previousId = (previousPosts != null && previousPosts.getPosts() != null
                                        && !previousPosts.getPosts().isEmpty()
                                        && previousPosts.getPosts().get(0).getId() != null) ?
                                        previousPosts.getPosts().get(0).getId() : 0;
                                Integer newId = (posts.getPosts() != null &&
                                        !posts.getPosts().isEmpty()
                                        && posts.getPosts().get(0).getId() != null) ?
                                        posts.getPosts().get(0).getId() : 0;

                                // equals compares the id values, where == on the boxed Integers
                                // would compare references.
                                if (!previousId.equals(newId)) {
                                    postsStore.setLatestPost(posts);
                                } else {
                                    subTitle = application.getString(R.string.no_new_posts_text);
                                }
                                break;
                            case 3:
                                // Paging appends only when both lists and the new page count are
                                // present; otherwise the stored list stays as it was.
                                if (previousPosts.getPosts() != null && posts.getPosts() != null && posts.getPages() != null) {
                                    previousPosts.getPosts().addAll(posts.getPosts());
                                    previousPosts.setPages(posts.getPages());
                                    postsStore.setLatestPost(previousPosts);
                                }
                                break;
                        }
                    }

                    if (view != null) {
                        Logger.logTagged("API", "loadPosts() | success view != null");
                        // The subtitle is empty unless refresh mode found no new posts.
                        view.showRecentPostWithTitle(postsStore.getLatestPost(), subTitle);
                    } else {
                        Logger.logTagged("API", "loadPosts() | success view == null");
                    }

                }
            }

            @Override
            public void onFailure(Call<RecentPost> responseCall, Throwable error) {
                // Failures also clear the loading flag, and the error message becomes the title
                // when a view is present.
                postsStore.setLoading(false);
                Logger.logTagged("API", "getPosts() | Failure");
                if (view != null) {
                    Logger.logTagged("API", "loadPosts() | failure != null");
                    view.showTitle(error.getMessage());
                } else {
                    Logger.logTagged("API", "loadPosts() | failure view == null");
                }
            }

        });


    }

    /**
     * Creates a travel alarm from the name and filter map, passing two fixed values of 1. On
     * success it stores the first alarm's id, schedules the check job if it is not yet scheduled,
     * and resets the store timestamp.
     */
    @Override
    public void createTravelAlarm(Call call, int deviceId, String name, Map filters, int category, final RecentPostView view) {
        // A fresh id is sent as the second request argument, after the device id.
        String timestamp = ImageHelper.generateUniqueId();
        travelApi.createTravelAlarmFromMap(deviceId,
                timestamp,
                name,
                filters,
                1,
                1)
                .clone().enqueue(new Callback<List<TravelAlarm>>() {


            @Override
            public void onResponse(Call<List<TravelAlarm>> responseCall, Response<List<TravelAlarm>> response) {
                if (response.isSuccess()) {
                    Logger.logTagged("RSHU", "createTravelAlarm () | Success");
                    List<TravelAlarm> alarms = response.body();

                    // Only the first alarm in the returned list is used.
                    TravelAlarm travelAlarm = alarms.get(0);

                    if (travelAlarm != null) {
                        TravelAlarmStore.saveAlarmId(travelAlarm,
                                preferences);
                        // Scheduling follows the id save; if the job was scheduled before, this
                        // call only logs.
                        scheduleTravelAlarmJob();

                        alarmStore.setTravelAlarmsRetrieveTime(0L);
                        view.showAlarmCreated();
                    } else {
                        view.showMessage("");
                    }

                } else {
                    // A non-success response shows an empty message, as a null first alarm does.
                    view.showMessage("");
                }
            }

            @Override
            public void onFailure(Call<List<TravelAlarm>> responseCall, Throwable error) {
                Logger.logTagged("RSHU", "createTravelAlarm () | Failure error = " + error.getMessage());
                // A transport failure passes the error message to the view.
                view.showMessage(error.getMessage());

            }
        });
    }



   /**
    * Schedules the recurring travel alarm check, doing so only while the preference flag
    * travelAlarmsJobKey is false.
    */
   private void scheduleTravelAlarmJob() {
        boolean jobScheduled = preferences.getBoolean("travelAlarmsJobKey", false);
        if (!jobScheduled) {
            Bundle params = new Bundle();
            // The device id is read from the alarm store when the job is scheduled, and reaches
            // the service in the job extras under deviceIdKey.
            int deviceId = alarmStore.getDevice().getDeviceId();
            params.putInt("deviceIdKey", deviceId);
            // The job recurs, persists across reboots (Lifetime.FOREVER), runs within 0 to 3600
            // seconds of each trigger, retries with exponential backoff and needs some network.
            // setReplaceCurrent(false) leaves an existing job with the same tag in place.
            com.firebase.jobdispatcher.Job travelAlarmsJob = jobDispatcher.newJobBuilder()
                    .setService(TravelAlarmsService.class)
                    .setTag("check_travel_alarms_job")
                    .setRecurring(true)
                    .setLifetime(com.firebase.jobdispatcher.Lifetime.FOREVER)
                    .setTrigger(com.firebase.jobdispatcher.Trigger.executionWindow(0, 3600))
                    .setReplaceCurrent(false)
                    .setRetryStrategy(com.firebase.jobdispatcher.RetryStrategy.DEFAULT_EXPONENTIAL)
                    .setConstraints(com.firebase.jobdispatcher.Constraint.ON_ANY_NETWORK)
                    .setExtras(params)
                    .build();
            // mustSchedule throws when the dispatcher cannot schedule, so the flag below is
            // written only after scheduling succeeds.
            jobDispatcher.mustSchedule(travelAlarmsJob);
            // apply writes the flag asynchronously; later calls read true from the preferences and
            // skip scheduling.
            preferences.edit().putBoolean("travelAlarmsJobKey", true).apply();
            Logger.logTagged("SCH", "startTravelAlarmScheduler() | Job scheduled");
        } else {
            Logger.logTagged("SCH", "startTravelAlarmScheduler() | Job already scheduled");

        }
    }


   }
