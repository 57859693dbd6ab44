/*
 * Declares the app's injection surface: accessors for the application context, the application,
 * shared preferences and two pieces of shared state, plus inject methods that fill the fields of
 * already-constructed presenters, services, an adapter, the splash configuration and the splash
 * activity. AppComponentImpl implements it, and ReiseuhuApplication.getComponent hands it out.
 */
package com.blog.reader.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.adapters.TravelAlarmRecyclerViewAdapter;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter.impl.FlightSearchPresenterImpl;
import com.blog.reader.presenter.impl.PostListPresenterImpl;
import com.blog.reader.presenter.impl.SearchPresenterImpl;
import com.blog.reader.presenter.CreateTravelAlarmPresenter;
import com.blog.reader.presenter.DestinationsPresenter;
import com.blog.reader.presenter.IbeSearchPresenter;
import com.blog.reader.presenter.PostPresenter;
import com.blog.reader.presenter.RecentPostsPresenter;
import com.blog.reader.presenter.SubmitCommentPresenter;
import com.blog.reader.presenter.TravelAlarmItemsPresenter;
import com.blog.reader.presenter.TravelAlarmSchedulePresenter;
import com.blog.reader.presenter.UpdateTravelAlarmPresenter;
import com.blog.reader.services.NotificationIntentService;
import com.blog.reader.services.NotificationJobService;
import com.blog.reader.services.ReiseuhuFirebaseMessagingService;
import com.blog.reader.services.TravelAlarmsService;
import com.blog.reader.splash.SplashConfiguration;
import com.blog.reader.view.activity.SplashScreenActivityMvp;

/**
 * Main component for injection service.
 */
public interface AppComponent {

    /**
     * @return exposes ApplicationContext
     */
    Context getContext();

    /**
     * In AppComponentImpl this provider is not memoized, so each call goes back to ContextModule.
     */
    ReiseuhuApplication getApplication();

    /**
     * In AppComponentImpl this is created once from the ServiceModule and the application, then
     * reused.
     */
    SharedPreferences getSharedPreferences();

    /**
     * Each inject call sets the injected fields of the given object, so it must run before that
     * object reads them.
     */
    void inject(TravelAlarmRecyclerViewAdapter travelAlarmRecyclerViewAdapter);

    void inject(TravelAlarmItemsPresenter presenter);

    void inject(TravelAlarmSchedulePresenter presenter);

    void inject(SubmitCommentPresenter presenter);

    void inject(CreateTravelAlarmPresenter presenter);

    void inject(UpdateTravelAlarmPresenter presenter);

    void inject(IbeSearchPresenter presenter);

    void inject(PostPresenter presenter);

    void inject(RecentPostsPresenter presenter);

    void inject(DestinationsPresenter presenter);

    void inject(SearchPresenterImpl presenter);

    void inject(PostListPresenterImpl presenter);

    void inject(FlightSearchPresenterImpl p);

    void inject(SplashConfiguration config);

    /**
     * In AppComponentImpl this service and NotificationJobService receive only the shared
     * ReaderState.
     */
    void inject(ReiseuhuFirebaseMessagingService reiseuhuFirebaseMessagingService);

    /**
     * Receives shared preferences and the travel alarm service.
     */
    void inject(TravelAlarmsService travelAlarmsService);

    void inject(NotificationJobService notificationJobService);

    /**
     * In AppComponentImpl this and getAlarmComponent return one memoized instance per component.
     */
    ReaderState getReaderState();

    AlarmComponent getAlarmComponent();

    /**
     * Supplies the activity with the object from splashConfigurationProvider.
     */
    void inject(SplashScreenActivityMvp splashScreenActivityMvp);

    void inject(NotificationIntentService notificationIntentService);
}
