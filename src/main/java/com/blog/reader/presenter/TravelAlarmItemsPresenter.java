/*
 * The repository is read once for the selected alarm id and written twice. The fetched alarm
 * becomes the selected alarm as soon as it arrives. After the write-back succeeds, that same
 * object, with its unread count replaced, is passed to addOrUpdateTravelAlarm. The second request
 * starts only from inside the first request's success callback, so the two never overlap. Errors
 * in the load reach view.showMessage and errors in the write-back reach view.showTitle, each with
 * an empty string unless a throwable supplied a message.
 */
package com.blog.reader.presenter;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.ResultCallback;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule.TravelAlarmService;
import com.blog.reader.model.TravelAlarm;
import com.blog.reader.splash.ImageHelper;
import com.blog.reader.util.Logger;
import com.blog.reader.view.contract.TravelAlarmView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the selected travel alarm, caches it, then posts the current time as last-seen and
 * shows the alarm with the unread count the server returns.
 */
public final class TravelAlarmItemsPresenter implements ResultCallback {

    @Inject TravelAlarmService api;
    @Inject AlarmComponent repository;

    public TravelAlarmItemsPresenter(){
        ReiseuhuApplication.getComponent().inject(this);
    }


    @Override
    public void loadTravelAlarm(Call call, TravelAlarmView view) {

        requestTravelAlarm(call, view);

    }

    private void requestTravelAlarm(Call call, TravelAlarmView view){
        String token = ImageHelper.generateUniqueId();
        // The id is read when the request is built, so changing the selection afterwards does not
        // affect this load.
        int alarmId = repository.getSelectedAlarmId();
        api.getTravelAlarmPosts(alarmId, token).clone().enqueue(new Callback<List<TravelAlarm>>() {
            @Override
            public void onResponse(Call<List<TravelAlarm>> call, Response<List<TravelAlarm>> response) {
                if(response.isSuccess()) {
                    TravelAlarm travelAlarm = null;
                    // An empty list leaves travelAlarm null and ends in showMessage with an empty
                    // string, rather than an index error.
                    if(!response.body().isEmpty()) {
                        travelAlarm = response.body().get(0);
                    }

                    if(travelAlarm != null) {
                        Logger.logTagged("API", "getTravelAlarmItems() | Success travelAlarm is not NULL");

                        // The alarm is stored before the write-back. If the update then fails, the
                        // repository still holds the alarm as loaded, with its old unread count.
                        repository.setSelectedTravelAlarm(travelAlarm);

                        // Passes this response's call, which updateTravelAlarm cancels; it has
                        // already delivered its response.
                        updateTravelAlarm(call, travelAlarm, view);
                    }

                    else {
                        Logger.logTagged("API", "getTravelAlarmItems() | Success travelAlarm is NULL");
                        view.showMessage("");
                    }

                } else {
                    view.showMessage("");
                    Logger.logTagged("API", "getTravelAlarmItems() | Success response not success");
                }
            }

            @Override
            public void onFailure(Call<List<TravelAlarm>> call, Throwable t) {
                Logger.logTagged("API", "getTravelAlarmItems() | Failure error = " + t.getMessage());

                view.showMessage(t.getMessage());

            }
        });

    }

    // Marks the alarm as seen now and takes over the unread post count from the server
    private void updateTravelAlarm(Call call, final TravelAlarm travelAlarm, TravelAlarmView view) {

        call.cancel();

        String token = ImageHelper.generateUniqueId();

        RequestBody lastSeenAt = null;

        // Locale.ENGLISH keeps the digits Western in any device locale. The time zone is the
        // device default, and HH is the 24-hour field, so 2:05:09 pm formats as "14:05:09" after
        // the date part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String lastSeenAtText = sdf.format(new Date(System.currentTimeMillis()));

        Logger.logTagged("API", "updateTravelAlarm() | _lastSeenAt = " + lastSeenAtText);

        // Unlike updateTravelAlarm in UpdateTravelAlarmPresenter, lastSeenAt here is never null.
        lastSeenAt = RequestBody.create(MediaType.parse("multipart/form-data"), lastSeenAtText);

        // Only name and lastSeenAt are wrapped as multipart/form-data request bodies. The ids,
        // price, period and flags are passed as they come from the loaded alarm.
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), travelAlarm.getName());

        api.updateTravelAlarm((travelAlarm.getTravelAlarmId()), token, name, travelAlarm.getDepartureId(), travelAlarm.getDestinationId(), travelAlarm.getPriceMax(), travelAlarm.getTravelPeriod(), lastSeenAt, travelAlarm.getSendNotifications(), travelAlarm.getIsEnabled())
                .clone().enqueue(new Callback<List<TravelAlarm>>() {
            @Override
            public void onResponse(Call<List<TravelAlarm>> call, Response<List<TravelAlarm>> response) {
                if(response.isSuccess()) {

                    Logger.logTagged("API", "updateTravelAlarm() | Success response.isSuccess()");

                    // Only the first alarm of the reply is read.
                    TravelAlarm updatedTravelAlarm = response.body().get(0);

                    int postsUnread = updatedTravelAlarm.getPostsUnread();

                    Logger.logTagged("API", "updateTravelAlarm() | postsUnread = " + postsUnread);

                    // Only postsUnread is copied. Every other field of the stored and shown alarm,
                    // lastSeenAt included, keeps the value from the load.
                    travelAlarm.setPostsUnread(postsUnread);

                    repository.addOrUpdateTravelAlarm(travelAlarm);

                    // The alarm is shown only after it is stored, so the view and the repository
                    // hold the same object.
                    view.showTravelAlarm(travelAlarm);

                } else {
                    Logger.logTagged("API", "updateTravelAlarm() |  Success response.isNotSuccess()");
                    view.showTitle("");
                }
            }

            @Override
            public void onFailure(Call<List<TravelAlarm>> call, Throwable t) {
                Logger.logTagged("API", "updateTravelAlarm() | Failure " + t.getMessage());

                // The throwable's message is shown as it is and may be null.
                view.showTitle(t.getMessage());

            }
        });

    }

}
