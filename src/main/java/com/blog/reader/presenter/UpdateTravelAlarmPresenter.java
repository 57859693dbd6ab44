/*
 * Both operations send an asynchronous Retrofit request and, on success, update two local stores:
 * the alarm ids kept in SharedPreferences through TravelAlarmStore, and the in-memory repository.
 * An update saves and stores the alarm object returned by the server, not the one passed in. A
 * delete removes the id from preferences and then calls repository.removeTravelAlarm. Success is
 * reported through showProgress for updates and hideProgress for deletes.
 */
package com.blog.reader.presenter;

import android.content.SharedPreferences;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.TravelAlarmCallback;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule.TravelAlarmService;
import com.blog.reader.model.DeleteResponse;
import com.blog.reader.model.TravelAlarm;
import com.blog.reader.splash.ImageHelper;
import com.blog.reader.util.Logger;
import com.blog.reader.util.TravelAlarmStore;
import com.blog.reader.view.contract.ItemDetailView;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * updateTravelAlarm sends changes to an existing alarm; deleteTravelAlarm deletes the alarm with
 * the given id.
 */
public final class UpdateTravelAlarmPresenter implements TravelAlarmCallback {
    @Inject TravelAlarmService travelAlarmApi;
    @Inject SharedPreferences preferences;
    @Inject AlarmComponent repository;
    @Inject FirebaseJobDispatcher jobDispatcher;

    public UpdateTravelAlarmPresenter(){
        ReiseuhuApplication.getComponent().inject(this);
    }


    @Override
    public void updateTravelAlarm(Call call, TravelAlarm travelAlarm, final ItemDetailView view) {
        String token = ImageHelper.generateUniqueId();

        // Stays null when the alarm has no lastSeenAt, so only a present value is wrapped as a
        // request body.
        RequestBody lastSeenAt = null;

        Logger.logTagged("API", "updateTravelAlarm() | travelAlarm.getLastSeenAt() = " + travelAlarm.getLastSeenAt());

        if(travelAlarm.getLastSeenAt() != null) lastSeenAt = RequestBody.create(MediaType.parse("multipart/form-data"), travelAlarm.getLastSeenAt());


        // The name is wrapped as multipart/form-data. The ids, price, period and flags are passed
        // as they are on the alarm.
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), travelAlarm.getName());

        travelAlarmApi.updateTravelAlarm((travelAlarm.getTravelAlarmId()), token, name, travelAlarm.getDepartureId(), travelAlarm.getDestinationId(), travelAlarm.getPriceMax(), travelAlarm.getTravelPeriod(), lastSeenAt, travelAlarm.getSendNotifications(), travelAlarm.getIsEnabled())
                .clone().enqueue(new Callback<List<TravelAlarm>>() {
            @Override
            public void onResponse(Call<List<TravelAlarm>> call, Response<List<TravelAlarm>> response) {
                if(response.isSuccess()) {
                    Logger.logTagged("API", "updateTravelAlarm() | Success response.isSuccess()");


                    // The reply's first alarm, not the argument, is what gets saved and stored.
                    // Values the server returns therefore replace the local object in the
                    // repository.
                    TravelAlarm updatedTravelAlarm = response.body().get(0);

                    TravelAlarmStore.saveAlarmId(updatedTravelAlarm, preferences);

                    repository.addOrUpdateTravelAlarm(updatedTravelAlarm);

                    // showProgress is the success signal, sent only after the id is saved and the
                    // repository is updated.
                    view.showProgress();
                } else {
                    Logger.logTagged("API", "updateTravelAlarm() |  Success response.isNotSuccess()");

                    // A non-2xx response ends in showTitle with an empty string.
                    view.showTitle("");
                }
            }

            @Override
            public void onFailure(Call<List<TravelAlarm>> call, Throwable t) {
                Logger.logTagged("API", "updateTravelAlarm() | Failure " + t.getMessage());

                view.showTitle(t.getMessage());
            }
        });
    }

    @Override
    public void deleteTravelAlarm(Call call, final int alarmId, final ItemDetailView view) {

        String token = ImageHelper.generateUniqueId();
        // The request is built only from alarmId and a fresh token; no alarm object is needed.
        travelAlarmApi.deleteTravelAlarm(alarmId, token).clone().enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if(response.isSuccess()) {

                    // A 2xx reply still counts as a failure unless its status is exactly 1. For
                    // example, status 0 ends in showMessage with an empty string and leaves
                    // preferences and repository unchanged.
                    if (response.body().getStatus() == 1) {

                        Logger.logTagged("API", "deleteTravelAlarm() | Success result true");

                        // The id is removed from preferences before the repository is touched, and
                        // the view hears of success last.
                        TravelAlarmStore.removeAlarmId(alarmId, preferences);

                        // removeTravelAlarm takes no id, so which alarm it drops is decided inside
                        // the repository.
                        repository.removeTravelAlarm();

                        view.hideProgress();

                    } else {
                        Logger.logTagged("API", "deleteTravelAlarm() | Success result false");
                        view.showMessage("");
                    }

                } else {
                    Logger.logTagged("API", "deleteTravelAlarm() | Success travelAlarm is not NULL");

                    view.showMessage("");
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                Logger.logTagged("API", "deleteTravelAlarm() | Failure error = " + t.getMessage());
                // The throwable's message is shown as it is and may be null.
                view.showMessage(t.getMessage());

            }
        });

    }
}
