/*
 * Supplies SplashConfiguration for injection, taking its TravelAlarmService from another binding
 * rather than from Retrofit directly.
 */
package com.blog.reader.data;

import com.blog.reader.splash.SplashConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SplashConfiguration through ApiModule.createSplashConfiguration. Each get() fetches
 * the service from its provider and wraps it in a new configuration.
 */
public final class TravelAlarmRepositoryFactory implements Factory<SplashConfiguration> {
  private final ApiModule module;

  private final Provider<ApiModule.TravelAlarmService> travelAlarmServiceProvider;

  /**
   * Stores the provider, not a service, so no service is requested until get() runs; the asserts
   * work only with assertions enabled.
   */
  public TravelAlarmRepositoryFactory(ApiModule module, Provider<ApiModule.TravelAlarmService> travelAlarmServiceProvider) {  assert module != null;
    this.module = module;  assert travelAlarmServiceProvider != null;
    this.travelAlarmServiceProvider = travelAlarmServiceProvider;
  }

  /**
   * If the service provider throws, no configuration is built; a null configuration throws
   * NullPointerException with this message.
   */
  @Override
  public SplashConfiguration get() {    return Preconditions.checkNotNull(
        module.createSplashConfiguration(travelAlarmServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; nothing is cached.
   */
  public static Factory<SplashConfiguration> create(ApiModule module, Provider<ApiModule.TravelAlarmService> travelAlarmServiceProvider) {  
    return new TravelAlarmRepositoryFactory(module, travelAlarmServiceProvider);
  }
}
