/*
 * Sets the four @Inject fields of an UpdateTravelAlarmPresenter from Providers held since
 * construction. create is a static factory that forwards to the constructor. injectMembers reads
 * each provider once per call and assigns them in this order: API, preferences, repository, job
 * dispatcher.
 */
package com.blog.reader.presenter;

import android.content.SharedPreferences;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule.TravelAlarmService;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateTravelAlarmPresenterMembersInjector implements MembersInjector<UpdateTravelAlarmPresenter> {
  /**
   * Providers are read anew on every injectMembers call, so whether two presenters share an object
   * is up to each provider.
   */
  private final Provider<TravelAlarmService> travelAlarmApiProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<AlarmComponent> repositoryProvider;
  private final Provider<FirebaseJobDispatcher> jobDispatcherProvider;

  public UpdateTravelAlarmPresenterMembersInjector(Provider<TravelAlarmService> travelAlarmApiProvider, Provider<SharedPreferences> preferencesProvider, Provider<AlarmComponent> repositoryProvider, Provider<FirebaseJobDispatcher> jobDispatcherProvider) {  
    // These assertions are active only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored and fails at its first get().
    assert travelAlarmApiProvider != null;
    this.travelAlarmApiProvider = travelAlarmApiProvider;  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
    assert jobDispatcherProvider != null;
    this.jobDispatcherProvider = jobDispatcherProvider;  
  }

  public static MembersInjector<UpdateTravelAlarmPresenter> create(Provider<TravelAlarmService> travelAlarmApiProvider, Provider<SharedPreferences> preferencesProvider, Provider<AlarmComponent> repositoryProvider, Provider<FirebaseJobDispatcher> jobDispatcherProvider) {  
      return new UpdateTravelAlarmPresenterMembersInjector(travelAlarmApiProvider, preferencesProvider, repositoryProvider, jobDispatcherProvider);
  }

  @Override
  public void injectMembers(UpdateTravelAlarmPresenter instance) {  
    // A null target throws NullPointerException before any provider is read or any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.travelAlarmApi = travelAlarmApiProvider.get();  
    instance.preferences = preferencesProvider.get();  
    instance.repository = repositoryProvider.get();  
    instance.jobDispatcher = jobDispatcherProvider.get();  
  }
}
