/*
 * Main tabbed screen. onCreate binds the views, sets up the toolbar, saves the logo position and
 * builds the tab pager; onResume sends the user back to the splash screen when the session has no
 * device id. onNewIntent opens a post's details when the intent action is "pushNotification" and a
 * post id is stored under "postIDKey". A counter that stays at 0 or 1 tracks the loading dialog:
 * showLoadingDialog raises it, dismissLoadingDialog lowers it, and onPause calls dismiss.
 */
package com.blog.reader.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blog.reader.R;
import com.blog.reader.adapters.TabsPagerAdapter;
import com.blog.reader.di.AppComponent;
import com.blog.reader.component.MainComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.api.module.SectionModule;
import com.blog.reader.presenter2.SettingsPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.util.Logger;
import com.blog.reader.view.dialog.LoadingDialog;
import com.blog.reader.view.navigation.ActivityLauncher;
import com.blog.reader.view.navigation.FragmentNavigator;

public final class MainActivity extends BaseActivity<SettingsPresenter, Object> {
    //region Fields
    @BindView(R.id.tbMainLogo)
    ImageView mLogoImageView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.root_layout)
    CoordinatorLayout mRootLayout;
    @BindView(R.id.slidingTabs)
    TabLayout mSlidingTabs;
    @BindView(R.id.vpPager)
    ViewPager mTabPager;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    //endregion

    AlarmComponent session;
    /**
     * Read only in onNewIntent and may be null there, in which case no post id is found.
     */
    SharedPreferences preferences2;
    DataProvider<SettingsPresenter> presenterProvider;

    /**
     * Created once per setupTabs call, over this activity's support fragment manager.
     */
    private TabsPagerAdapter pagerAdapter;

    private LoadingDialog loadingDialog;
    /**
     * Stays at 0 or 1: show raises it only from 0, and dismiss lowers it only from 1.
     */
    private int loadingDialogCount = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_material);

        ButterKnife.bind(this);

        setRootView(mRootLayout);
        setupToolbar(mToolbar);
        saveViewPosition(mLogoImageView);

        setupTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The session is checked on every resume, not only at creation. A missing session, device
        // or device id relaunches the splash activity.
        if (session == null || session.getDevice() == null || (session.getDevice() != null && session.getDevice().getDeviceId() == null)) {
            // no device id, force initialization.
            ActivityLauncher.launch(this, SplashScreenActivityMvp.class, true);

            Logger.logTagged("NBUG", "MainActivity onResume() | deviceId is NULL");
        } else {
            Logger.logTagged("NBUG", "MainActivity onResume() | deviceId = " + session.getDevice().getDeviceId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismisses only when the counter is 1; otherwise the dialog state is left as it is.
        dismissLoadingDialog();
    }

    @Override
    protected void inject(AppComponent injector) {
        MainComponent.builder()
                .setAppComponent(injector)
                .setModule(new SectionModule())
                .build()
                .injectMain(this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // Defaults to "", so missing preferences or a missing key never open details.
        String postID = "";
        if (preferences2 != null) {
            postID = preferences2.getString("postIDKey", "");

            Logger.logTagged("PUSH", "MainActivity onNewIntent() | postID = " + postID);
        } else {
            Logger.logTagged("PUSH", "MainActivity onNewIntent() | mSharedPreferences is NULL");
        }

        // A null action becomes "", which cannot match "pushNotification".
        String action = "";
        if (intent.getAction() != null) {
            action = intent.getAction();

            Logger.logTagged("PUSH", "MainActivity onNewIntent() | action = " + action);
        } else {
            Logger.logTagged("PUSH", "MainActivity onNewIntent() | action is EMPTY ");
        }

        // a push notification intent with a stored post id opens its details
        if ("pushNotification".equals(action) && !postID.isEmpty()) {
            Logger.logTagged("PUSH", "MainActivity onNewIntent() | change fragment ");

            // show details
            FragmentNavigator.showItemDetail(this, postID, R.id.details_fragment);
        }
    }

    public void setupTabs() {
        // If either view is missing, no adapter or listener is set, but the tab position below is
        // still reset.
        if (mTabPager != null && mSlidingTabs != null) {
            // Init adapter
            pagerAdapter = new TabsPagerAdapter(this, getSupportFragmentManager());

            // Set array of fragments within a tab
            mTabPager.setAdapter(pagerAdapter);

            // Attach the tabs list to view pager
            mSlidingTabs.setupWithViewPager(mTabPager);
            // Starts on the first tab, to match the reset of readerState at the end.
            mTabPager.setCurrentItem(0);

            // Offscreen right/ left
            mTabPager.setOffscreenPageLimit(0);

            // Every position reported here is stored in readerState. Reaching position 1 also
            // flings the app bar.
            mTabPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled fires many times during a drag, so flingAppBar can run
                    // repeatedly while page 1 is the leftmost visible page.
                    if (position == 1) {
                        flingAppBar(mRootLayout, mAppbar);
                    }

                    // readerState is not declared here. It is written on each scroll callback, not
                    // only when a page settles.
                    readerState.setTabPosition(position);
                }

                @Override
                public void onPageSelected(int position) {
                    // A selected page 1 flings the app bar, the same as a scroll does.
                    if (position == 1) {
                        flingAppBar(mRootLayout, mAppbar);
                    }

                    readerState.setTabPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        // Runs on every call, whether or not the tabs were set up.
        readerState.setTabPosition(0);
    }

    @Override
    protected DataProvider<SettingsPresenter> getPresenterProvider() {
        return presenterProvider;
    }

    public void showLoadingDialog() {
        // While the counter is 1, repeated calls return without showing a second dialog.
        if (loadingDialogCount == 0) {
            if (loadingDialog == null) {
                // The dialog is created once and reused for later shows.
                loadingDialog = LoadingDialog.newInstance(R.string.loading_text, R.string.please_wait_text);
            }

            // Shown under the tag "loadingDialog" in the support fragment manager.
            loadingDialog.show(getSupportFragmentManager(), "loadingDialog");

            loadingDialogCount++;

            Logger.logTagged("API", "showLoadingDialog() Main loadDialog = " + loadingDialogCount);
        }
    }

    public void dismissLoadingDialog() {
        // Dismisses only at a count of exactly 1 with a dialog present. The dialog counts as
        // present once shown, before the show's transaction runs: its removal runs after it.
        if (loadingDialogCount == 1 &&
                loadingDialog != null &&
                loadingDialog.getFragmentManager() != null) {
            Logger.logTagged("API", "dismissLoadingDialog() | loading is visible, I'm going to dismiss");

            // When getFragmentManager() is null, this is skipped and the counter stays at 1, so
            // later shows do nothing until a dismiss succeeds.
            loadingDialog.dismiss();

            loadingDialogCount--;
        }
    }

    /**
     * Reports the counter, not the dialog's own state. It stays true from show until a successful
     * dismissLoadingDialog.
     */
    public boolean isLoadingDialogShowing() {
        return (loadingDialogCount == 1);
    }
}
