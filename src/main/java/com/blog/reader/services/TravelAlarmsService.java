package com.blog.reader.services;

import android.content.SharedPreferences;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.data.ApiModule;
import com.blog.reader.splash.ImageHelper;
import com.blog.reader.util.Logger;
import com.blog.reader.util.TravelAlarmStore;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelAlarmsService extends JobService {
    SharedPreferences preferences;
    ApiModule.TravelAlarmService alarmsApi;

    /**
     * Stays 0 when the job parameters carry no bundle, so the request then asks for device 0.
     */
    private int deviceId = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.logTagged("SCH", "TravelAlarmsService onCreate() | ");

        ReiseuhuApplication.getComponent().inject(this);
    }

    // Job start: reads the device id from the job extras and loads the alarms
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // The alarms load asynchronously, so this method returns before the callback below has
        // run, and true keeps the job running until the callback finishes it.
        Logger.logTagged("SCH", "TravelAlarmsService onStartJob() | ");

        if (jobParameters.getExtras() != null) {
            deviceId = jobParameters.getExtras().getInt("deviceIdKey");
        }

        loadTravelAlarms(jobParameters);

        return true;
    }

    // Job stop
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Logger.logTagged("SCH", "TravelAlarmsService onStopJob() | ");

        return false;
    }

    /**
     * load travel alarms
     */
    private void loadTravelAlarms(final JobParameters jobParameters) {
        // clone() enqueues a fresh Call; a Retrofit Call can run only once, so the Call returned
        // by the API is never run itself.
        alarmsApi.getDeviceTravelAlarms(deviceId, ImageHelper.generateUniqueId())
                .clone()
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // A null body leaves this list empty, and the flag below is still
                        // recomputed from it. An unsuccessful response leaves the stored flag as
                        // it was.
                        List travelAlarmList = new ArrayList<>();

                        if (response.isSuccess() && response.body() != null) {
                            travelAlarmList = (List) response.body();
                        }

                        final boolean hasNewAlarms = TravelAlarmStore.hasUnreadPosts(travelAlarmList);

                        if (response.isSuccess()) {
                            TravelAlarmStore.setNewAlarmFlag(preferences, hasNewAlarms);
                        }

                        Logger.logTagged("SCH", "TravelAlarmsService onResponse() | travelAlarmList.size() = " + travelAlarmList.size()
                                + " has new alarms = " + hasNewAlarms);
                        jobFinished(jobParameters, false);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // A failed request leaves the stored new-alarm flag as it was.
                        Logger.logTagged("SCH", "TravelAlarmsService onFailure() | t = " + t.getMessage());
                        jobFinished(jobParameters, false);
                    }
                });
    }
}
