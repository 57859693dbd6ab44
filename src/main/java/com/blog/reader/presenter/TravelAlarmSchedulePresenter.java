/*
 * Two independent loads fill the repository. loadTravelAlarms fetches the device's alarms, stores
 * them with the current time as retrieve time, and cancels the background check job when none
 * exist. loadLocations fetches destination and then departure locations before initializing
 * prices. Each location request starts only from the previous one's success callback, so
 * departures are never requested when destinations fail. Stopping the job clears the
 * "travelAlarmsJobKey" flag that CreateTravelAlarmPresenter reads, so the next successful create
 * schedules the job again.
 */
package com.blog.reader.presenter;

import android.content.SharedPreferences;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.ItemsCallback;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule.BlogService;
import com.blog.reader.data.ApiModule.TravelAlarmService;
import com.blog.reader.model.Location;
import com.blog.reader.model.TravelAlarm;
import com.blog.reader.splash.ImageHelper;
import com.blog.reader.util.Logger;
import com.blog.reader.view.contract.ItemsView;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TravelAlarmSchedulePresenter implements ItemsCallback {

    @Inject AlarmComponent repository;
    @Inject BlogService locationApi;
    @Inject SharedPreferences preferences;
    @Inject TravelAlarmService travelAlarmApi;
    @Inject FirebaseJobDispatcher jobDispatcher;

    public TravelAlarmSchedulePresenter(){
        ReiseuhuApplication.getComponent().inject(this);
    }

    @Override
    public void loadTravelAlarms(Call call, int deviceId, final ItemsView view) {

        String token = ImageHelper.generateUniqueId();
        // clone gives a fresh call each time, so enqueue can run whatever call the service
        // returns.
        travelAlarmApi.getDeviceTravelAlarms(deviceId, token).clone().enqueue(new Callback<List<TravelAlarm>>() {
            @Override
            public void onResponse(Call<List<TravelAlarm>> call, Response<List<TravelAlarm>> response) {
                if (response.isSuccess()) {
                    Logger.logTagged("API", "getTravelAlarms() | Success! ");

                    List<TravelAlarm> travelAlarms = response.body();

                    // A null or empty body stops the job, but it still reaches setTravelAlarms and the
                    // sync time below.
                    if(travelAlarms == null || travelAlarms.isEmpty()){
                        Logger.logTagged("API", "getTravelAlarms() | stop travel alarm scheduler! ");

                        stopTravelAlarmScheduler();
                    }

                    // The list is stored as returned, which may be null or empty.
                    repository.setTravelAlarms(travelAlarms);

                    // This timestamp is the counterpart of the 0 that CreateTravelAlarmPresenter
                    // stores after a create.
                    repository.setTravelAlarmsRetrieveTime(System.currentTimeMillis());

                    // hideProgress is this method's success signal. Non-2xx responses end in
                    // showMessage with an empty string.
                    view.hideProgress();

                } else {
                    view.showMessage("");
                }
            }

            @Override
            public void onFailure(Call<List<TravelAlarm>> call, Throwable t) {
                Logger.logTagged("API", "getDestinations() | Failure " + t.getMessage());

                view.showMessage(t.getMessage());
            }
        });

    }

    @Override
    public void loadLocations(Call call, final ItemsView view) {

       fetchDestinationLocations(call, view);

    }

    private void fetchDestinationLocations(Call call, final ItemsView view) {
        locationApi.getDestinationLocations().clone().enqueue(new Callback<Location>() {
            @Override
            public void onResponse(Call<Location> call, Response<Location> response) {
                // A non-2xx destinations response ends the chain with no view call and no
                // departures request.
                if (response.isSuccess()) {
                    Logger.logTagged("API", "getDestinations() | Success! ");

                    Location locations = response.body();

                    // Destinations are stored before departures are requested. A failure in the
                    // second step therefore leaves destinations stored without departures.
                    repository.setDestinationLocation(locations);

                    fetchDepartureLocations(call, view);

                }
            }

            @Override
            public void onFailure(Call<Location> call, Throwable t) {
                Logger.logTagged("API", "getDestinations() | Failure " + t.getMessage());

                view.showTitle(t.getMessage());

            }
        });
    }

    private void fetchDepartureLocations(Call call, final ItemsView view) {
        locationApi.getDepartureLocations().clone().enqueue(new Callback<Location>() {
            @Override
            public void onResponse(Call<Location> call, Response<Location> response) {
                if (response.isSuccess()) {
                    Logger.logTagged("API", "getDepartures() | Success! ");

                    Location locations = response.body();

                    repository.setDepartureLocation(locations);

                    // initPrices runs only after both location sets have been stored in this
                    // chain.
                    repository.initPrices();

                    // showProgress is the success signal that both location sets have arrived. A
                    // non-2xx departures response skips it, with no view call.
                    view.showProgress();

                }
            }

            @Override
            public void onFailure(Call<Location> call, Throwable t) {
                Logger.logTagged("API", "getDepartures() | Failure " + t.getMessage());

                view.showTitle(t.getMessage());

            }
        });
    }

    private void stopTravelAlarmScheduler() {

        // No alarms left, so cancel the scheduled job
        Logger.logTagged("SCH", "stopTravelAlarmScheduler() | no alarms, scheduler needs to be stopped");

        // Cancels by the same tag CreateTravelAlarmPresenter schedules under, then resets its
        // flag. Example: a reload returns an empty list, the job is cancelled, the flag becomes
        // false, and the next create schedules a new job.
        jobDispatcher.cancel("check_travel_alarms_job");
        preferences.edit().putBoolean("travelAlarmsJobKey", false).apply();

    }

}
