/*
 * Shows a search filters fragment under a toolbar with a back arrow, using a LoginPresenter
 * delivered by BaseActivity's loader. onCreate binds views and sets up the toolbar. Each onStart
 * adjusts the root view and the activity through DisplayUtils and then asks FragmentNavigator for
 * the filters fragment again.
 */
package com.blog.reader.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blog.reader.R;
import com.blog.reader.di.AppComponent;
import com.blog.reader.component.SearchFiltersComponent;
import com.blog.reader.api.module.CardModule;
import com.blog.reader.presenter2.LoginPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.util.DisplayUtils;
import com.blog.reader.view.navigation.FragmentNavigator;

public final class SearchFiltersActivity extends BaseActivity<LoginPresenter, Object> {

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.root_layout) LinearLayout mRootView;
  @BindView(R.id.tbMainLogo) ImageView mTbMainLogo;

  DataProvider<LoginPresenter> presenterProvider;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_search_filters);
    ButterKnife.bind(this);

    setRootView(mRootView);
    setupToolbar(mToolbar);
    // Must follow setupToolbar so the support action bar exists; true adds the back arrow, whose
    // click goes to onBackPressed.
    configureToolbar(mToolbar, true);
  }

  @Override
  protected void inject(AppComponent appComponent) {
    SearchFiltersComponent.builder().setAppComponent(appComponent).setModule(new CardModule()).build()
        .inject(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_dummy, menu);
    return true;
  }

  @Override
  protected void onStart(){
    // BaseActivity's onStart registers the connectivity receiver and attaches the presenter if it
    // is loaded, before the layout adjustments below.
    super.onStart();
    DisplayUtils.adjustRootView(this, mRootView);
    DisplayUtils.adjustActivity(this);

    // load corresponding fragment
    FragmentNavigator.showSearchFilters(this, R.id.search_filters_fragment);
  }

  @Override
  protected DataProvider<LoginPresenter> getPresenterProvider(){
    // Read by onCreateLoader during super.onCreate, after inject has filled it.
    return presenterProvider;
  }
}
