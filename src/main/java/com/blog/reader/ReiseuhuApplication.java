/*
 * On startup this registers Crashlytics with Fabric, initializes Firebase, then builds the
 * injection component and keeps it in a static field that getComponent hands to the rest of the
 * app. Analytics trackers are created on demand by getTracker and cached per TrackerName in an
 * instance map.
 */
package com.blog.reader;

import android.app.Application;
import android.content.Context;

import com.blog.reader.di.AppComponent;
import com.blog.reader.di.AppComponentImpl;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.AppModule;
import com.blog.reader.data.ReaderState;
import com.blog.reader.data.ServiceModule;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

public final class ReiseuhuApplication extends Application {
    /**
     * The different {@link Tracker}s available
     */
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
    }

    /**
     * Cache of created trackers, read and written only inside the synchronized getTracker.
     */
    HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    private static AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        FirebaseApp.initializeApp(this);
        // Only AppModule is mandatory for build; ApiModule is not set here, so build supplies a
        // new one.
        component = AppComponentImpl.builder()
                .setAppModule(new AppModule(this))
                .setReaderState(new ReaderState())
                .setAlarmComponent(new AlarmComponent())
                .setServiceModule(new ServiceModule())
                .build();
    }

    /**
     * Returns the cached tracker, creating it on first request; only GLOBAL_TRACKER gets created,
     * so for APP_TRACKER nothing is stored and the result is null.
     */
    synchronized public Tracker getTracker(TrackerName trackerId, Context context) {
        if (!trackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);


            if (trackerId == TrackerName.GLOBAL_TRACKER) {
                trackers.put(trackerId, analytics.newTracker(R.xml.global_tracker));
            }

        }
        return trackers.get(trackerId);
    }

    /**
     * Null until onCreate has run.
     */
    public static AppComponent getComponent() {
        return component;
    }
}
