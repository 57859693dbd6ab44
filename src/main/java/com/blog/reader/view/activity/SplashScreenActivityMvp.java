/*
 * Splash screen built on AwesomeSplash. initSplash fills the splash configuration, registers this
 * activity on the default EventBus and injects the SplashConfiguration presenter. When the
 * animations finish, the presenter's configureApp runs. A SplashApiConfigurationResponse posted on
 * the bus launches the activity that the response names.
 */
package com.blog.reader.view.activity;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.model.SplashApiConfigurationResponse;
import com.blog.reader.splash.SplashConfiguration;
import com.blog.reader.util.Logger;
import com.blog.reader.view.navigation.ActivityLauncher;
import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashScreenActivityMvp extends AwesomeSplash {

  SplashConfiguration presenter;

  @Override
  public void initSplash(ConfigSplash config) {
    config.a(R.color.reiseuhu_color_primary);
    config.b(1000);

    config.f(3);
    config.g(2);

    config.c(R.drawable.logo_raw);
    config.d(1000);

    config.a(Techniques.FadeInUp);
    config.a("");
    config.e(1000);

    // Registration here pairs with the unregister in onDestroy, keeping the subscriber live for
    // the whole splash. Injection must finish before animationsFinished uses presenter.
    EventBus.getDefault().register(this);
    ReiseuhuApplication.getComponent().inject(this);
  }

  @Subscribe
  public void onConfigureReiseuhuAppCompleted(SplashApiConfigurationResponse response) {
    Logger.logTagged("API", "onConfigureReiseuhuAppCompleted()");
    ActivityLauncher.launch(SplashScreenActivityMvp.this, response.getActivity(), true);
  }

  @Override
  public void animationsFinished() {
    Logger.logTagged("UIT", "SplashScreenActivity animationsFinished()");
    presenter.configureApp();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
