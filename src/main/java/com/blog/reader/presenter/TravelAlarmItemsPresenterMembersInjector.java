/*
 * Sets the api and repository fields of a TravelAlarmItemsPresenter from two Providers. create is
 * a static factory for the constructor, and injectMembers reads each provider once per call, api
 * first.
 */
package com.blog.reader.presenter;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ApiModule.TravelAlarmService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelAlarmItemsPresenterMembersInjector implements MembersInjector<TravelAlarmItemsPresenter> {
  private final Provider<TravelAlarmService> apiProvider;
  private final Provider<AlarmComponent> repositoryProvider;

  public TravelAlarmItemsPresenterMembersInjector(Provider<TravelAlarmService> apiProvider, Provider<AlarmComponent> repositoryProvider) {  
    // Checked only with JVM assertions enabled. Otherwise a null provider is stored and fails
    // inside injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
  }

  public static MembersInjector<TravelAlarmItemsPresenter> create(Provider<TravelAlarmService> apiProvider, Provider<AlarmComponent> repositoryProvider) {  
      return new TravelAlarmItemsPresenterMembersInjector(apiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(TravelAlarmItemsPresenter instance) {  
    // A null target throws before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();  
    instance.repository = repositoryProvider.get();  
  }
}
