/*
 * Single-container activity whose MapPresenter comes through BaseActivity's loader. onCreate binds
 * views, starts the tracker, installs the toolbar and asks FragmentNavigator to show the item
 * list. A new intent with action pushNotification opens the detail fragment for the post id stored
 * in preferences3.
 */
package com.blog.reader.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blog.reader.R;
import com.blog.reader.di.AppComponent;
import com.blog.reader.component.MainNoTabsComponent;
import com.blog.reader.api.module.ListModule;
import com.blog.reader.presenter2.MapPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.util.Logger;
import com.blog.reader.view.navigation.FragmentNavigator;

public final class MainNoTabsActivity extends BaseActivity<MapPresenter, Object> {

  @BindView(R.id.tbMainLogo) ImageView mLogoImageView;
  @BindView(R.id.root_layout) CoordinatorLayout mRootLayout;
  @BindView(R.id.toolbar) Toolbar mToolbar;

  DataProvider<MapPresenter> presenterProvider;
  SharedPreferences preferences3;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs injection, so presenterProvider and preferences3 are set before the
    // steps below.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_no_tabs);
    // Must follow setContentView, because the bound ids are looked up in the inflated layout.
    ButterKnife.bind(this);
    initTracker();

    // Only possible after binding has filled mRootLayout; it enables showSnackbar.
    setRootView(mRootLayout);
    setupToolbar(mToolbar);

    // load corresponding fragment
    FragmentNavigator.showItems(this, R.id.no_tabs_fragment);
  }

  @Override
  protected void inject(AppComponent appComponent) {
    MainNoTabsComponent.builder()
        .setAppComponent(appComponent)
        .setModule(new ListModule())
        .build()
        .injectMainNoTabs(this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    String postID = "";
    // postID stays empty when preferences3 was not injected or the key is missing, and an empty id
    // never opens details.
    if (preferences3 != null) {
      postID = preferences3.getString("postIDKey", "");
      Logger.logTagged("PUSH", "onNewIntent try { | postID= " + postID);
    }

    final String action = intent.getAction() != null ? intent.getAction() : "";
    // For example, action pushNotification with stored id "42" opens details for "42". Any other
    // action, including a null action mapped to "", does nothing.
    if("pushNotification".equals(action) && !postID.isEmpty()){
      FragmentNavigator.showItemDetail(this, postID, R.id.details_fragment);
    }

  }

  @Override
  protected DataProvider<MapPresenter> getPresenterProvider(){
    return presenterProvider;
  }
}
