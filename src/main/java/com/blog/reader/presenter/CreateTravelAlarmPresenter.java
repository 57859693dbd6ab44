/*
 * Creates a travel alarm on the server and, on success, records its id, makes sure the recurring
 * alarm-check job is scheduled, and resets the cached alarm list's retrieve time.
 * createTravelAlarm sends the request asynchronously through Retrofit. Its callback calls
 * startTravelAlarmScheduler, which schedules the job only while the shared preference flag
 * "travelAlarmsJobKey" is false. TravelAlarmSchedulePresenter uses the same flag and job tag: it
 * cancels the job and clears the flag when the device has no alarms left.
 */
package com.blog.reader.presenter;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.UpdateCallback;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule.TravelAlarmService;
import com.blog.reader.model.TravelAlarm;
import com.blog.reader.services.TravelAlarmsService;
import com.blog.reader.splash.ImageHelper;
import com.blog.reader.util.Logger;
import com.blog.reader.util.TravelAlarmStore;
import com.blog.reader.view.contract.ProgressView;
import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreateTravelAlarmPresenter implements UpdateCallback {

    @Inject AlarmComponent repository;
    @Inject SharedPreferences preferences;
    @Inject TravelAlarmService travelAlarmApi;
    @Inject FirebaseJobDispatcher jobDispatcher;

    public CreateTravelAlarmPresenter() {
        ReiseuhuApplication.getComponent().inject(this);
    }

    @Override
    public void createTravelAlarm(Call call, int deviceId, String name, int departureId, int destinationId, int priceMax, String travelPeriod, int sendNotifications, final ProgressView view) {

        String token = ImageHelper.generateUniqueId();
        // New alarms are always sent as enabled, encoded as the int 1.
        int isEnabled = 1;

        // clone() gives a fresh Retrofit call each time, so enqueue works even if the service
        // hands back a call that has already run. The result arrives later in the callback, not as
        // a return value.
        travelAlarmApi.createTravelAlarm(deviceId, token, name, departureId, destinationId, priceMax, travelPeriod, sendNotifications, isEnabled)
                .clone().enqueue(new Callback<List<TravelAlarm>>() {
            @Override
            public void onResponse(Call<List<TravelAlarm>> call, Response<List<TravelAlarm>> response) {
                // isSuccess() is true only for 2xx status codes. Any other status ends in
                // showTitle with an empty string.
                if(response.isSuccess()){
                    Logger.logTagged("RSHU", "createTravelAlarm () | Success");

                    // Only the first alarm in the returned list is used.
                    TravelAlarm item = response.body().get(0);

                    if(item != null) {

                        TravelAlarmStore.saveAlarmId(item, preferences);

                        //*** start scheduling alarms
                        startTravelAlarmScheduler();

                        // The steps run in this order: save the id, ensure the job, then set the
                        // retrieve time to 0. Zero is earlier than any System.currentTimeMillis
                        // value that TravelAlarmSchedulePresenter stores after a load.
                        repository.setTravelAlarmsRetrieveTime(0L);

                        // showProgress is the success signal here, and the view hears of success
                        // only after the local state is updated.
                        view.showProgress();
                    } else {
                        view.showTitle("");
                    }


                } else {
                    view.showTitle("");
                }
            }

            @Override
            public void onFailure(Call<List<TravelAlarm>> call, Throwable t) {
                Logger.logTagged("RSHU", "createTravelAlarm () | Failure error = " + t.getMessage());
                // The throwable's message is shown as it is and may be null.
                view.showTitle(t.getMessage());

            }
        });

    }

    private void startTravelAlarmScheduler() {
        //Checks if travel alarm job already exists

        boolean exists = preferences.getBoolean("travelAlarmsJobKey", false);

        // Example: on the first create the flag is unset, so the read gives false; the job is
        // scheduled and true is stored. A second create reads true and only logs, so one job
        // serves all alarms.
        if (!exists) {

            Bundle data = new Bundle();
            // The extras carry the repository's device id under "deviceIdKey". It is read once,
            // when the job is built, so the scheduled job keeps that value.
            int deviceId = repository.getDevice().getDeviceId();
            data.putInt("deviceIdKey", deviceId);

            // Job that runs within an hour and needs any network connection
            Job job = jobDispatcher.newJobBuilder()
                    .setService(TravelAlarmsService.class)
                    .setTag("check_travel_alarms_job")
                    .setRecurring(true)
                    .setLifetime(Lifetime.FOREVER)
                    .setTrigger(Trigger.executionWindow(0, 3600))
                    .setReplaceCurrent(false)
                    .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                    .setConstraints(Constraint.ON_ANY_NETWORK)
                    .setExtras(data)
                    .build();

            // mustSchedule throws if the dispatcher cannot schedule the job. The flag is written
            // only after it returns, so a failed attempt never sets the flag to true.
            jobDispatcher.mustSchedule(job);

            // apply() writes to disk asynchronously but updates the in-memory preferences at once,
            // so a later read in this process already sees true.
            preferences.edit().putBoolean("travelAlarmsJobKey", true).apply();

            Logger.logTagged("SCH", "startTravelAlarmScheduler() | Job scheduled");

        } else {
            Logger.logTagged("SCH", "startTravelAlarmScheduler() | Job already scheduled");

        }
    }


}
