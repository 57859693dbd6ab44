/*
 * Supplies ApiModule.TravelAlarmService, the travel alarm, device and search URL endpoints, by
 * passing a Retrofit from retrofitProvider to ApiModule.createTravelAlarmService on every get().
 */
package com.blog.reader.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TravelAlarmServiceFactory implements Factory<ApiModule.TravelAlarmService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts check arguments only when assertions are enabled.
   */
  public TravelAlarmServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {  assert module != null;
    this.module = module;  assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call returns a new proxy; a null service throws NullPointerException with the message
   * below.
   */
  @Override
  public ApiModule.TravelAlarmService get() {    return Preconditions.checkNotNull(
        module.createTravelAlarmService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiModule.TravelAlarmService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new TravelAlarmServiceFactory(module, retrofitProvider);
  }
}
