/*
 * Runs the splash startup sequence and reports its outcome in one SplashApiConfigurationResponse
 * posted on the EventBus. configureApp starts it: if prefs lacks a cached "deviceObject", the GCM
 * registration ID goes to createDevice, which registers the device with the API and caches it;
 * otherwise the cached device is restored. Each of these paths then calls getConfiguration, which
 * loads HomeConfig, picks the start activity and posts the response. Errors set the error flag and
 * fill slot 0 or 1 of whatWentWrong without stopping the chain. The constructor's inject call must
 * fill prefs, context, readerState and deviceStore before configureApp.
 */
package com.blog.reader.splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.data.ApiModule.TravelAlarmService;
import com.blog.reader.model.ReiseuhuDevice;
import com.blog.reader.model.SplashApiConfigurationResponse;
import com.blog.reader.model.recentpost.HomeConfig;
import com.blog.reader.util.IntentHelper;
import com.blog.reader.util.Logger;
import com.blog.reader.view.activity.MainActivity;
import com.blog.reader.view.activity.MainNoTabsActivity;
import com.c.e;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashConfiguration {

    /**
     * These four fields are package-private so SplashConfigurationFactory.injectMembers can assign
     * them directly.
     */
    SharedPreferences prefs;
    Context context;
    ReaderState readerState;
    AlarmComponent deviceStore;
    private TravelAlarmService travelAlarmApi;
    /**
     * Last request built by createDevice or getConfiguration; cancelCall cancels it before a new
     * one replaces it.
     */
    private Call call;
    /**
     * One response object is reused across the whole sequence and posted at the end, so errors
     * recorded in early steps reach the subscriber.
     */
    private SplashApiConfigurationResponse configuration;

    public SplashConfiguration(TravelAlarmService travelAlarmApi) {
        this.travelAlarmApi = travelAlarmApi;

        ReiseuhuApplication.getComponent().inject(this);

        this.configuration = new SplashApiConfigurationResponse();
        this.configuration.setDidAythingGoWrong(false);
        // Two slots: index 0 for registration or device-creation errors, index 1 for home-config
        // errors.
        this.configuration.setWhatWentWrong(new String[2]);
    }

    public void configureApp() {
        Logger.logTagged("SMPL", "SplashApiConfiguration | configureSampleApp()");

        checkForRegisterId();
    }

    private void checkForRegisterId() {

        final GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);

        // Whether the "deviceObject" key is present decides between registering a new device and
        // restoring the cached one.
        if (prefs != null && !prefs.contains("deviceObject")) {

            Logger.logTagged("UIT", "checkForRegisterID() | Start tinyTask!");

            // The first anonymous object supplies the registration ID from b(); the second
            // receives either that result or an exception in its two a overloads.
            e.a(context, new com.c.b_2() {
                @Override
                public Object b() throws Exception {
                    return registerGcm();
                }

                public String registerGcm() throws Exception {

                    // An IOException leaves this empty; createDevice then substitutes "no_gcm_id"
                    // so device creation still runs.
                    String regID = "";

                    try {
                        Logger.logTagged("PUSH", "whichDoes() before try | regID= " + regID);

                        regID = gcm.register("YOUR_GCM_SENDER_ID");
                    } catch (IOException ioException) {
                        Logger.logTagged("PUSH", "whichDoes() IOException + message: " + ioException.getMessage());
                        ioException.printStackTrace();
                    }

                    Logger.logTagged("PUSH", "whichDoes() after try | regID= " + regID);

                    return regID;
                }

            }, new com.c.c<String>() {
                @Override
                public void a(Context context, String res) {

                    Logger.logTagged("PUSH", "ifOK() | res = " + res);

                    // Goes on to device creation with the registration ID, which may be empty.
                    createDevice(res);
                }

                @Override
                public void a(Context context, Exception e) {

                    Logger.logTagged("PUSH", "ifNotOK() | Exception e = " + e.getMessage());

                    // A registration failure skips device creation but still loads the home
                    // config.
                    configuration.setDidAythingGoWrong(true);
                    configuration.getWhatWentWrong()[0] = e.getMessage();

                    getConfiguration();
                }

            });

        } else {
            Logger.logTagged("PUSH", "EXISTS!");

            getDeviceFromCache();
            getConfiguration();
        }

    }

    private void createDevice(String registrationId) {
        cancelCall();

        // Each device creation sends a newly generated token.
        String token = ImageHelper.generateUniqueId();

        if ((registrationId.isEmpty())) {
            Logger.logMessage("GCM id is EMPTY!");
            registrationId = "no_gcm_id";
        }

        call = travelAlarmApi.createDevice(token, registrationId, "android", IntentHelper.getDeviceDescription());
        // A Retrofit Call can run only once, so a clone is enqueued and the original stays in
        // call.
        call.clone().enqueue(new Callback<ReiseuhuDevice>() {
            @Override
            public void onResponse(Call<ReiseuhuDevice> call, Response<ReiseuhuDevice> response) {

                Logger.logTagged("API", "createDevice() | Success");

                // isSuccess is true only for HTTP 2xx; any other code records the generic error
                // text instead of caching a device.
                if (response.isSuccess()) {
                    ReiseuhuDevice device = response.body();

                    SharedPreferences.Editor editor = prefs.edit();
                    // Caching the device as JSON under deviceObject makes the next launch take the
                    // cached path in checkForRegisterId.
                    editor.putString("deviceObject", new Gson().toJson(device));
                    editor.apply();

                    deviceStore.setDevice(device);

                } else {
                    Logger.logTagged("API", "createDevice() | response.isSuccess() false");

                    configuration.setDidAythingGoWrong(true);
                    configuration.getWhatWentWrong()[0] = context.getString(R.string.something_went_wrong_text);
                }

                // Called after both outcomes, so the home config loads whether or not the device
                // was created.
                getConfiguration();
            }

            @Override
            public void onFailure(Call<ReiseuhuDevice> call, Throwable t) {

                Logger.logTagged("API", "createDevice() | Failure");

                configuration.setDidAythingGoWrong(true);
                configuration.getWhatWentWrong()[0] = t.getMessage();

                getConfiguration();

            }
        });
    }

    private void getConfiguration() {
        cancelCall();

        call = travelAlarmApi.getHomeConfig();
        call.clone().enqueue(new Callback<HomeConfig>() {
            @Override
            public void onResponse(Call<HomeConfig> call, Response<HomeConfig> response) {

                Logger.logTagged("API", "getConfiguration() | Success");

                if (response.isSuccess()) {
                    Logger.logTagged("API", "getConfiguration() | response.isSuccess()");
                    HomeConfig homeConfig = response.body();

                    // The body is stored even when null; the tab check below treats a null config
                    // or home as no tabs.
                    readerState.setHomeConfig(homeConfig);

                    // Tabs only when showTabs is true; a missing config or home falls back to
                    // MainNoTabsActivity.
                    if (homeConfig != null && homeConfig.getHome() != null && homeConfig.getHome().getShowTabs()) {
                        configuration.setActivity(MainActivity.class);
                    } else {
                        configuration.setActivity(MainNoTabsActivity.class);
                    }

                } else {
                    Logger.logTagged("API", "getConfiguration() | response.isSuccess() false");

                    configuration.setDidAythingGoWrong(true);
                    configuration.getWhatWentWrong()[1] = context.getString(R.string.something_went_wrong_text);

                }

                // On a non-2xx response no activity is set here, so the posted response keeps
                // whatever activity it already held.
                org.greenrobot.eventbus.EventBus.getDefault().post(configuration);
            }

            @Override
            public void onFailure(Call<HomeConfig> call, Throwable t) {

                // A network failure still selects MainActivity, alongside the error flag and
                // message.
                configuration.setActivity(MainActivity.class);

                configuration.setDidAythingGoWrong(true);
                configuration.getWhatWentWrong()[1] = t.getMessage();

                org.greenrobot.eventbus.EventBus.getDefault().post(configuration);
            }
        });
    }

    private void getDeviceFromCache() {

        String deviceJSON = prefs.getString("deviceObject", "");
        Logger.logTagged("API", "getDeviceFromCache() | deviceJSON = " + deviceJSON);

        ReiseuhuDevice device = new Gson().fromJson(deviceJSON, ReiseuhuDevice.class);
        // Restores the device that createDevice's success path cached as JSON.
        deviceStore.setDevice(device);
    }

    private void cancelCall() {

        if (this.call != null) {
            Logger.logTagged("API", "SplashApiConfiguration  | cancelCall()");

            this.call.cancel();
        }
    }
}
