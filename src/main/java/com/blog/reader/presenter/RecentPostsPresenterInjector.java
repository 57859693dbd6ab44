/*
 * Supplies a RecentPostsPresenter with its eight dependencies: two stores, three services, the
 * application, the job dispatcher and shared preferences. The constructor and create keep one
 * provider per field. injectMembers calls get() on each provider and writes the value into the
 * matching package-private field, so the presenter gets whatever instance each binding yields at
 * that moment.
 */
package com.blog.reader.presenter;

import android.content.SharedPreferences;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule;
import com.blog.reader.data.ReaderState;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecentPostsPresenterInjector
    implements MembersInjector<RecentPostsPresenter> {
  private final Provider<ReaderState> postsStoreProvider;

  private final Provider<AlarmComponent> alarmStoreProvider;

  private final Provider<ApiModule.RecentPostsService> recentPostsApiProvider;

  private final Provider<ApiModule.BlogService> generalApiProvider;

  private final Provider<ReiseuhuApplication> applicationProvider;

  private final Provider<ApiModule.TravelAlarmService> travelApiProvider;

  private final Provider<FirebaseJobDispatcher> jobDispatcherProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public RecentPostsPresenterInjector(
      Provider<ReaderState> postsStoreProvider,
      Provider<AlarmComponent> alarmStoreProvider,
      Provider<ApiModule.RecentPostsService> recentPostsApiProvider,
      Provider<ApiModule.BlogService> generalApiProvider,
      Provider<ReiseuhuApplication> applicationProvider,
      Provider<ApiModule.TravelAlarmService> travelApiProvider,
      Provider<FirebaseJobDispatcher> jobDispatcherProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // Each assert guards one provider, but only when assertions are enabled. With them off, a null
    // provider is kept and fails later in injectMembers with a NullPointerException.
    assert postsStoreProvider != null;
    this.postsStoreProvider = postsStoreProvider;
    assert alarmStoreProvider != null;
    this.alarmStoreProvider = alarmStoreProvider;
    assert recentPostsApiProvider != null;
    this.recentPostsApiProvider = recentPostsApiProvider;
    assert generalApiProvider != null;
    this.generalApiProvider = generalApiProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert travelApiProvider != null;
    this.travelApiProvider = travelApiProvider;
    assert jobDispatcherProvider != null;
    this.jobDispatcherProvider = jobDispatcherProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Returns a new injector for the same eight providers. Every parameter has a distinct type, so a
   * swapped argument fails to compile.
   */
  public static MembersInjector<RecentPostsPresenter> create(
      Provider<ReaderState> postsStoreProvider,
      Provider<AlarmComponent> alarmStoreProvider,
      Provider<ApiModule.RecentPostsService> recentPostsApiProvider,
      Provider<ApiModule.BlogService> generalApiProvider,
      Provider<ReiseuhuApplication> applicationProvider,
      Provider<ApiModule.TravelAlarmService> travelApiProvider,
      Provider<FirebaseJobDispatcher> jobDispatcherProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new RecentPostsPresenterInjector(
        postsStoreProvider,
        alarmStoreProvider,
        recentPostsApiProvider,
        generalApiProvider,
        applicationProvider,
        travelApiProvider,
        jobDispatcherProvider,
        preferencesProvider);
  }

  @Override
  public void injectMembers(RecentPostsPresenter instance) {
    // A null presenter throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.postsStore = postsStoreProvider.get();
    instance.alarmStore = alarmStoreProvider.get();
    instance.recentPostsApi = recentPostsApiProvider.get();
    instance.generalApi = generalApiProvider.get();
    // The application gives the presenter its string and array resources.
    instance.application = applicationProvider.get();
    instance.travelApi = travelApiProvider.get();
    // The job dispatcher and the preferences work together when the presenter schedules the travel
    // alarm check.
    instance.jobDispatcher = jobDispatcherProvider.get();
    // The preferences hold the flag that keeps the check job from being scheduled twice, and are
    // passed along when an alarm id is saved.
    instance.preferences = preferencesProvider.get();
  }
}
