/*
 * Supplies ApiModule.StaticDataService, the source of the destinations and departures files, by
 * passing a Retrofit from retrofitProvider to ApiModule.createStaticDataService on every get().
 */
package com.blog.reader.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DestinationServiceFactory implements Factory<ApiModule.StaticDataService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts catch null arguments only when assertions are enabled.
   */
  public DestinationServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {  assert module != null;
    this.module = module;  assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A null result throws NullPointerException with the message below instead of being injected.
   */
  @Override
  public ApiModule.StaticDataService get() {    return Preconditions.checkNotNull(
        module.createStaticDataService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiModule.StaticDataService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new DestinationServiceFactory(module, retrofitProvider);
  }
}
