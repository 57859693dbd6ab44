/*
 * Base for activities that keep a presenter in a support Loader and tie it to the activity's
 * started period. onCreate runs injection and then starts a loader whose ProviderLoader builds the
 * presenter from the subclass's DataProvider. onStart attaches the view and starts the presenter
 * at once, or sets pendingAttach when the loader has not delivered yet, and onLoadFinished then
 * does the attach. onStop stops and detaches the presenter and unregisters the connectivity
 * receiver that onStart registered. That receiver shows or dismisses a no-internet dialog. The
 * loader id and the recreation flag survive recreation through the saved-instance bundle.
 */
package com.blog.reader.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.presenter2.BasePresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.loader.ProviderLoader;
import com.blog.reader.view.dialog.NotificationDialog;
import com.blog.reader.util.Logger;
import com.blog.reader.view.fragment.BasePresenterFragment;
import com.blog.reader.view.navigation.FragmentNavigator;
import com.google.android.gms.analytics.Tracker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseActivity<P extends BasePresenter<V>, V>
    extends AppCompatActivity
    implements LoaderManager.LoaderCallbacks<P> {

  /**
   * Shared by every subclass in the process, so each activity created without saved state gets a
   * distinct loader id: 1, then 2, then 3, in creation order.
   */
  public static final AtomicInteger loaderIdCounter = new AtomicInteger(0);
  /**
   * Set by onStart when no presenter exists yet, and cleared by onLoadFinished when it performs
   * the deferred attach.
   */
  private final AtomicBoolean pendingAttach = new AtomicBoolean(false);

  ReaderState readerState;
  SharedPreferences preferences;
  protected P presenter;
  private int loaderId;
  /**
   * Passed to presenter.onStart on the first attach after onCreate and reset to false right after,
   * so later starts pass false.
   */
  private boolean isRecreated;
  private View rootView;
  private Tracker tracker;
  private NotificationDialog notificationDialog;
  private ConnectivityReceiver connectivityReceiver;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // restore recreation state
    isRecreated = savedInstanceState == null || savedInstanceState.getBoolean("recreation_state");

    // assign an id to the loader (or use the existing one)
    loaderId = savedInstanceState == null
        ? loaderIdCounter.incrementAndGet()
        : savedInstanceState.getInt("loader_id_state");

    // Injection must come before initLoader: onCreateLoader calls getPresenterProvider, which
    // returns a field that the subclass's component fills here.
    initInjection();

    // A restored id lets the LoaderManager return the loader it kept across the configuration
    // change. A new id makes it call onCreateLoader.
    getSupportLoaderManager().initLoader(loaderId, null, this).startLoading();
    // Created once per onCreate, and only ever shown or dismissed by onConnectionChanged.
    notificationDialog = NotificationDialog.newInstance(R.string.no_internet_title, R.string.no_internet_content_text);
  }

  private void initInjection() {
    inject(ReiseuhuApplication.getComponent());
  }

  @Override
  protected void onStart() {
    super.onStart();
      // One receiver is reused across starts. It is registered on each onStart and unregistered
      // in onStop.
      if (connectivityReceiver == null) {
        connectivityReceiver = new ConnectivityReceiver();
      }
    // This registration lasts for the started period only; onStop undoes it.
    registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    // On a restart with a retained presenter, the attach happens here. On first creation the
    // loader may deliver later, and then onLoadFinished does both the attach and the tracker
    // start.
    if (presenter == null) {
      // presenter not loaded yet; attach once the loader delivers it
      pendingAttach.set(true);
    } else {
      attachPresenter();
      initTracker();
    }
  }

  private void attachPresenter() {
    assert presenter != null;
    // The cast to V is unchecked here, so the subclass is expected to be a V itself. A mismatch
    // only fails where presenter code uses the view.
    presenter.attachView((V)this);
    presenter.onStart(isRecreated);
    isRecreated = false;
  }

  @Override
  protected void onStop() {
    // The presenter is null if the loader never delivered or was reset. It is stopped before being
    // detached, so presenter.onStop still runs with the view attached.
    if(presenter != null){
      presenter.onStop();
      presenter.detachView();
    }
    super.onStop();
    // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
    // That case is only logged, so onStop still completes.
    try {
      if (connectivityReceiver != null) {
        unregisterReceiver(connectivityReceiver);
      }
    } catch (IllegalArgumentException e) {
      Logger.logWarning("RSHU", "BaseActivity | onStop() e = " + e.getMessage());
    }
  }

  @Override
  public void onBackPressed() {
    // FragmentNavigator gets the back press first, and the default handling runs only when it
    // reports the press as unhandled.
    if (!FragmentNavigator.handleBackPress(BaseActivity.this, readerState)) {
      super.onBackPressed();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // store recreation state
    outState.putBoolean("recreation_state", isRecreated);
    // These keys must match the ones read in onCreate. A missing loader_id_state reads as the
    // Bundle default of 0.
    outState.putInt("loader_id_state", loaderId);
  }

  protected abstract void inject(AppComponent appComponent);

  @Override
  public final Loader<P> onCreateLoader(int loaderId, Bundle args) {
    // The LoaderManager calls this only when no loader exists for the id. It is final, so
    // subclasses supply the presenter only through getPresenterProvider.
    return new ProviderLoader<>(this, getPresenterProvider());
  }

  protected abstract DataProvider<P> getPresenterProvider();

  @Override
  public final void onLoadFinished(Loader<P> loader, P data) {
    // store a reference to the presenter loaded by this activity
    this.presenter = data;
    // compareAndSet attaches at most once per pending start, and starts the tracker as onStart
    // would have. If onStart has not run yet, the presenter is only stored, and the next onStart
    // attaches it.
    if (pendingAttach.compareAndSet(true, false)) {
      attachPresenter();
      initTracker();
    }
  }

  @Override
  public final void onLoaderReset(Loader<P> loader) {
    // Clearing the reference stops onStart and onStop from calling into a presenter whose loader
    // has been reset.
    this.presenter = null;
  }

  public BasePresenterFragment findFragment(int containerViewId) {
    // Returns null when the container holds no fragment. The cast fails if the fragment there is
    // not a BasePresenterFragment.
    return (BasePresenterFragment) getSupportFragmentManager().findFragmentById(containerViewId);
  }

  public <T> T getExtra(String key) {
    // Stays null when the intent has no extras or the key is absent. The unchecked cast to T is
    // only checked where the caller uses the result.
    T result = null;
    Bundle extras = getIntent().getExtras();

    if (extras != null) {
      try {
        result = (T) extras.get(key);
      } finally {
        Logger.logTagged("RSHU", "finally not empty, just because");
      }
    }
    return result;
  }

  public void configureToolbar(Toolbar toolbar, boolean backButton) {
    if (getSupportActionBar() != null) {

      // The navigation icon is set only when a back button is requested and a toolbar is given.
      // The action bar flags below follow backButton either way.
      if(backButton && toolbar != null){
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
      }

      getSupportActionBar().setDisplayShowTitleEnabled(backButton);
      getSupportActionBar().setDisplayShowHomeEnabled(backButton);
      getSupportActionBar().setDisplayShowTitleEnabled(backButton);
      getSupportActionBar().setDisplayHomeAsUpEnabled(backButton);
    }
  }

  public void setupToolbar(Toolbar toolbar) {
    // The toolbar must already be inflated. Its navigation click routes to onBackPressed, so it
    // takes the same FragmentNavigator path as the back key.
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
      getSupportActionBar().setIcon(null);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  public void flingAppBar(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
    // Requires appBarLayout to have CoordinatorLayout params. The behavior is null when none is
    // attached, and then nothing happens.
    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
    if (behavior != null) {
      // Sends the behavior a synthetic pre-scroll of dy -1000 and then a fling with vertical
      // velocity -1000. The consumed values go into a throwaway int[2].
      behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, null, 0, -1000, new int[2]);
      behavior.onNestedFling(coordinatorLayout, appBarLayout, null, 0.f, -1000.0f, true);
    }
  }

  public void saveViewPosition(ImageView logoImageView) {
    // readerState is null until injection has run; in that case, or with no logo view, nothing is
    // stored.
    if (logoImageView == null || readerState == null) return;

    readerState.setLogoX(logoImageView.getX());
    readerState.setLogoY(logoImageView.getY());
  }

  public void initTracker() {
    // Replaces any earlier tracker on each call. It runs after every presenter attach, and
    // subclasses may also call it directly.
    tracker = ((ReiseuhuApplication) getApplication())
        .getTracker(ReiseuhuApplication.TrackerName.GLOBAL_TRACKER, this);

    Logger.logTagged("ANYL", "tracker value after initTracker() = " + tracker);
  }

  public void showSnackbar(String message, int duration) {
    // Nothing is shown until a subclass has called setRootView.
    if (rootView != null) {
      Snackbar.make(rootView, message, duration).show();
    }
  }

  private class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      if(context != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")){
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conMan.getActiveNetworkInfo();
        // With no active network, the change is reported as disconnected, the same as a network
        // that exists but is not connected.
        if(activeNetworkInfo != null)
          onConnectionChanged(activeNetworkInfo.isConnected());
        else
          onConnectionChanged(false);
      }
    }
  }

  public void onConnectionChanged(Boolean isConnected) {
    Logger.logTagged("RSHU", "handleInternetConnection() | isConnected = " + isConnected);

    // The isAdded checks stop the dialog from being shown twice, or dismissed when it is not
    // showing, across repeated broadcasts.
    if (notificationDialog != null) {
      if (isConnected) {
        if (notificationDialog.isAdded()) {
          notificationDialog.dismiss();
        }
      } else {
        if (!notificationDialog.isAdded()) {
          notificationDialog.show(getSupportFragmentManager(), "notificationDialog");
        }
      }
    }
  }

  public void showGenericError(String message) {
    showSnackbar(getString(R.string.something_went_wrong_text), Snackbar.LENGTH_SHORT);
  }

  public Tracker getTracker() {
    return tracker;
  }
  public void setRootView(View view) {
    rootView = view;
  }
}
