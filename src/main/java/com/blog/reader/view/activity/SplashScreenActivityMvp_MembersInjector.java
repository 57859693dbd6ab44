/*
 * Injects the single presenter field of SplashScreenActivityMvp from its SplashConfiguration
 * provider. The constructor stores the provider, create wraps it, and each injectMembers call does
 * one get().
 */
package com.blog.reader.view.activity;

import com.blog.reader.splash.SplashConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivityMvp_MembersInjector
    implements MembersInjector<SplashScreenActivityMvp> {
  private final Provider<SplashConfiguration> presenterProvider;

  public SplashScreenActivityMvp_MembersInjector(
      Provider<SplashConfiguration> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashScreenActivityMvp> create(
      Provider<SplashConfiguration> presenterProvider) {
    return new SplashScreenActivityMvp_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivityMvp instance) {
    if (instance == null) {
      // A null target is rejected before the provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
