/*
 * Sets the five @Inject fields of a TravelAlarmSchedulePresenter from Providers held since
 * construction: repository, location API, preferences, travel-alarm API and job dispatcher. create
 * is a static factory equivalent to the constructor. injectMembers assigns the fields in that
 * order, reading each provider once per call.
 */
package com.blog.reader.presenter;

import android.content.SharedPreferences;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule.BlogService;
import com.blog.reader.data.ApiModule.TravelAlarmService;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelAlarmSchedulePresenterMembersInjector implements MembersInjector<TravelAlarmSchedulePresenter> {
  /**
   * Each provider is read again on every injectMembers call. Whether values are shared between
   * presenters depends on the providers themselves.
   */
  private final Provider<AlarmComponent> repositoryProvider;
  /**
   * The location API is supplied as a BlogService provider, the same type the presenter's
   * locationApi field has.
   */
  private final Provider<BlogService> locationApiProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<TravelAlarmService> travelAlarmApiProvider;
  private final Provider<FirebaseJobDispatcher> jobDispatcherProvider;

  public TravelAlarmSchedulePresenterMembersInjector(Provider<AlarmComponent> repositoryProvider, Provider<BlogService> locationApiProvider, Provider<SharedPreferences> preferencesProvider, Provider<TravelAlarmService> travelAlarmApiProvider, Provider<FirebaseJobDispatcher> jobDispatcherProvider) {  
    // These asserts run only with JVM assertions enabled. Without them, a null provider is kept
    // and fails at its first get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
    assert locationApiProvider != null;
    this.locationApiProvider = locationApiProvider;  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  
    assert travelAlarmApiProvider != null;
    this.travelAlarmApiProvider = travelAlarmApiProvider;  
    assert jobDispatcherProvider != null;
    this.jobDispatcherProvider = jobDispatcherProvider;  
  }

  public static MembersInjector<TravelAlarmSchedulePresenter> create(Provider<AlarmComponent> repositoryProvider, Provider<BlogService> locationApiProvider, Provider<SharedPreferences> preferencesProvider, Provider<TravelAlarmService> travelAlarmApiProvider, Provider<FirebaseJobDispatcher> jobDispatcherProvider) {  
      return new TravelAlarmSchedulePresenterMembersInjector(repositoryProvider, locationApiProvider, preferencesProvider, travelAlarmApiProvider, jobDispatcherProvider);
  }

  @Override
  public void injectMembers(TravelAlarmSchedulePresenter instance) {  
    // Rejects a null target with NullPointerException before any provider is read or any field is
    // set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();  
    instance.locationApi = locationApiProvider.get();  
    instance.preferences = preferencesProvider.get();  
    instance.travelAlarmApi = travelAlarmApiProvider.get();  
    instance.jobDispatcher = jobDispatcherProvider.get();  
  }
}
