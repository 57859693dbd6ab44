/*
 * Fills the four @Inject fields of a CreateTravelAlarmPresenter from four javax.inject Providers
 * given at construction. create is a static factory that only forwards to the constructor.
 * injectMembers pulls one value from each provider per call and assigns them in this order:
 * repository, preferences, API, dispatcher.
 */
package com.blog.reader.presenter;

import android.content.SharedPreferences;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule.TravelAlarmService;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTravelAlarmPresenterMembersInjector implements MembersInjector<CreateTravelAlarmPresenter> {
  /**
   * Each provider is asked again on every injectMembers call. Whether that yields a shared or a
   * new object depends on the provider, not on this class.
   */
  private final Provider<AlarmComponent> repositoryProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<TravelAlarmService> travelAlarmApiProvider;
  private final Provider<FirebaseJobDispatcher> jobDispatcherProvider;

  public CreateTravelAlarmPresenterMembersInjector(Provider<AlarmComponent> repositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<TravelAlarmService> travelAlarmApiProvider, Provider<FirebaseJobDispatcher> jobDispatcherProvider) {  
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later at get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  
    assert travelAlarmApiProvider != null;
    this.travelAlarmApiProvider = travelAlarmApiProvider;  
    assert jobDispatcherProvider != null;
    this.jobDispatcherProvider = jobDispatcherProvider;  
  }

  public static MembersInjector<CreateTravelAlarmPresenter> create(Provider<AlarmComponent> repositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<TravelAlarmService> travelAlarmApiProvider, Provider<FirebaseJobDispatcher> jobDispatcherProvider) {  
      return new CreateTravelAlarmPresenterMembersInjector(repositoryProvider, preferencesProvider, travelAlarmApiProvider, jobDispatcherProvider);
  }

  @Override
  public void injectMembers(CreateTravelAlarmPresenter instance) {  
    // A null target fails fast with NullPointerException before any provider is called or any
    // field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();  
    instance.preferences = preferencesProvider.get();  
    instance.travelAlarmApi = travelAlarmApiProvider.get();  
    instance.jobDispatcher = jobDispatcherProvider.get();  
  }
}
