/*
 * Hosts the alarms screen. onCreate finishes the activity at once when the injected AlarmComponent
 * session has no device id; otherwise it sets up the root view and toolbar and shows the alarms
 * list in R.id.alarms_fragment. The options menu keeps three items by position, and
 * updateMenuForFragment switches their visibility by fragment name. Selecting the delete item
 * opens a confirmation dialog, and selecting any other item opens the edit-alarm screen.
 * Dependencies come from an AlarmActivityComponent built over the app component with a new
 * ExtraModule.
 */
package com.blog.reader.view.activity;

import android.os.Bundle;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blog.reader.R;
import com.blog.reader.di.AppComponent;
import com.blog.reader.component.AlarmActivityComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.api.module.ExtraModule;
import com.blog.reader.presenter2.AboutPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.util.Logger;
import com.blog.reader.view.navigation.FragmentNavigator;

public final class AlarmActivity extends BaseActivity<AboutPresenter, Object> {
    //region fields
    @BindView(R.id.centerImageView)
    ImageView mCenterImageView;
    @BindView(R.id.tbMainLogo)
    ImageView mMainLogoImageView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.container)
    LinearLayout mRootView;
    @BindView(R.id.alarms_main_title_text_view)
    TextView mAlarmsMainTitleTextView;
    //endregion

    AlarmComponent session;
    /**
     * Returned as-is by getPresenterProvider.
     */
    DataProvider<AboutPresenter> presenterProvider;

    /**
     * Null until onCreateOptionsMenu fills them. Until all three are set, updateMenuForFragment
     * does nothing.
     */
    private MenuItem deleteMenuItem;
    private MenuItem editMenuItem;
    private MenuItem alarmsMenuItem;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alarms);

        ButterKnife.bind(this);

        // A null session, a null device or a null device id each end the activity. The else branch
        // is skipped, so no toolbar or fragment is set up.
        if (session == null || session.getDevice() == null || session.getDevice().getDeviceId() == null) {
            Logger.logTagged("NBUG", "AlarmActivity onCreate() | deviceId is NULL");

            // finish() does not return from onCreate, but nothing else runs here because the rest
            // of the setup is in the else branch.
            this.finish();
        } else {
            setRootView(mRootView);
            setupToolbar(mToolbar);
            configureToolbar(mToolbar, true);

            // The list fragment goes into the same container that showEditAlarm later uses.
            FragmentNavigator.showAlarmsList(this, R.id.alarms_fragment);

            Logger.logTagged("NBUG", "AlarmActivity onCreate() | deviceId = " + session.getDevice().getDeviceId());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a new AlarmActivityComponent from the app component and a fresh ExtraModule, then
     * injects this activity through it.
     */
    @Override
    protected void inject(AppComponent injector) {
        (AlarmActivityComponent.builder()
                .setApp(injector)
                .setModule(new ExtraModule())
                .build())
                .inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_alarms, menu);

        // Items are taken by position: 0 is action_delete (shown on the edit screen), 1 opens the
        // edit screen, 2 stays disabled. Reordering menu_alarms changes which item each field
        // holds, and fewer than three items throws.
        if (!((MenuBuilder) menu).getVisibleItems().isEmpty()) {
            deleteMenuItem = ((MenuBuilder) menu).getVisibleItems().get(0);
            editMenuItem = ((MenuBuilder) menu).getVisibleItems().get(1);
            alarmsMenuItem = ((MenuBuilder) menu).getVisibleItems().get(2);
            // The third item starts disabled. updateMenuForFragment changes only visibility, never
            // the enabled state.
            alarmsMenuItem.setEnabled(false);
            // Applies the starting state. The name falls to the default case, so only the third
            // item is visible.
            updateMenuForFragment("alarmsListFragment");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        findFragment(R.id.alarms_fragment);

        // Only action_delete opens the delete dialog. Every other item id reaches showEditAlarm in
        // the else branch, including the disabled third item if it were selected.
        if (item.getItemId() == R.id.action_delete) {
            FragmentNavigator.showDeleteTravelAlarmDialog(this,
                    R.string.title_delete_alarm,
                    R.string.text_delete_alarm);
        } else {
            FragmentNavigator.showEditAlarm(this, R.id.alarms_fragment);
        }

        // The result of super is returned even when an action was started above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the title text of the alarms screen
     *
     * @param title text
     */
    public void setTitle(String title, boolean allCaps) {
        // The view can be null before binding or after unbinding; in that case the call is
        // ignored. This overload writes to the screen's own title view, not the window title.
        if (mAlarmsMainTitleTextView != null) {
            mAlarmsMainTitleTextView.setText(title);
            mAlarmsMainTitleTextView.setAllCaps(allCaps);
        }
    }

    @Override
    public void onBackPressed() {
        // readerState is not declared in this class. When handleBackPress returns false, the
        // default back behaviour runs.
        if (!FragmentNavigator.handleBackPress(this, readerState)) {
            super.onBackPressed();
        }
    }

    /**
     * Update menu based on what current visible data
     *
     * @param currentFragment - fragment
     */
    public void updateMenuForFragment(String currentFragment) {
        // All three items must be set. Calls made before the menu exists change nothing.
        if (alarmsMenuItem != null && editMenuItem != null && deleteMenuItem != null) {
            // A null name throws NullPointerException in the string switch. Any unknown name,
            // including "alarmsListFragment", shows only the third, disabled item.
            switch (currentFragment) {
                // Item screen: only the edit item is shown.
                case "alarmItemsFragment":
                    alarmsMenuItem.setVisible(false);
                    deleteMenuItem.setVisible(false);
                    editMenuItem.setVisible(true);
                    break;
                // Edit screen: only the delete item is shown.
                case "editAlarmFragment":
                    alarmsMenuItem.setVisible(false);
                    deleteMenuItem.setVisible(true);
                    editMenuItem.setVisible(false);
                    break;
                default:
                    alarmsMenuItem.setVisible(true);
                    deleteMenuItem.setVisible(false);
                    editMenuItem.setVisible(false);
                    break;
            }
        }
    }

    @Override
    protected DataProvider<AboutPresenter> getPresenterProvider() {
        return presenterProvider;
    }
}
