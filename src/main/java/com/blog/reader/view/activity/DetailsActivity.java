/*
 * Shows a post's detail or comment fragment in R.id.details_fragment, with share and comment menu
 * items that updateMenuForFragment swaps. onCreate binds the views and sets up the toolbar, then
 * handleNotification chooses a path from the notification_action_nature extra: the detail screen,
 * the Play Store, or a URL from notification_extra. Share reads the post URL from the injected
 * ReaderState repository; comment asks a visible CommentFragment to submit. The overridden finish
 * adds an exit animation.
 */
package com.blog.reader.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blog.reader.R;
import com.blog.reader.di.AppComponent;
import com.blog.reader.component.DetailsActivityComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.di.module.ProfileModule;
import com.blog.reader.presenter2.ProfilePresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.util.IntentHelper;
import com.blog.reader.view.fragment.BasePresenterFragment;
import com.blog.reader.view.fragment.CommentFragment;
import com.blog.reader.view.navigation.FragmentNavigator;

public final class DetailsActivity extends BaseActivity<ProfilePresenter, Object> {
    @BindView(R.id.tbMainLogo)
    ImageView mLogo;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.container)
    LinearLayout mRootView;
    @BindView(R.id.centerImageView)
    ImageView mCenterImageView;

    private MenuItem shareMenuItem;
    private MenuItem commentMenuItem;

    /**
     * Read only by the share action and checked for null there.
     */
    ReaderState repository;
    DataProvider<ProfilePresenter> presenterProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details);

        // Xml transitions
        overridePendingTransition(R.anim.enter, R.anim.exit);

        ButterKnife.bind(this);

        setRootView(mRootView);
        setupToolbar(mToolbar);
        configureToolbar(mToolbar, true);

        // Runs after the toolbar is ready. It may call finish() during onCreate.
        handleNotification();
    }

    @Override
    protected void inject(AppComponent injector) {
        DetailsActivityComponent
                .builder()
                .setApp(injector)
                .setModule(new ProfileModule())
                .build()
                .injectDetails(this);
    }

    @Override
    protected DataProvider<ProfilePresenter> getPresenterProvider() {
        return presenterProvider;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Position 0 is taken as share and position 1 as comment.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Position 0 is share and 1 is comment, with no size check, so menu_main must hold at
        // least two items in that order.
        shareMenuItem = menu.getItem(0);
        commentMenuItem = menu.getItem(1);

        // When a CommentFragment is shown, the comment item is visible. Any other fragment counts
        // as the detail view.
        if (findFragment(R.id.details_fragment) instanceof CommentFragment) {
            updateMenuForFragment("commentFragment");
        } else {
            updateMenuForFragment("itemDetailFragment");
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled;

        if (item.getItemId() == R.id.action_share) {
            if (repository != null && repository.getPostUrl() != null) {
                IntentHelper.shareText(this, repository.getPostUrl());
            } else {
                showSnackbar(getString(R.string.something_went_wrong_text), -1);
            }

            // Reported as handled even when sharing failed, so super is not called for share.
            isHandled = true;
        } else if (item.getItemId() == R.id.action_comment) {
            final BasePresenterFragment basePresenterFragment = findFragment(R.id.details_fragment);

            // Selecting comment while another fragment is shown does nothing, but still returns
            // true.
            if (basePresenterFragment instanceof CommentFragment) {
                ((CommentFragment) basePresenterFragment).submitComment();
            }

            isHandled = true;
        } else {
            // Any other item, such as the toolbar's home item, is left to the base class.
            isHandled = super.onOptionsItemSelected(item);
        }

        return isHandled;
    }

    /**
     * Update menu based on what current visible data
     *
     * @param currentFragment - fragment
     */
    public void updateMenuForFragment(String currentFragment) {
        if (shareMenuItem != null && commentMenuItem != null) {
            // The literal comes first, so a null name is allowed and shows the comment item, the
            // same as any other unknown name.
            if ("itemDetailFragment".equals(currentFragment)) {
                shareMenuItem.setVisible(true);
                commentMenuItem.setVisible(false);
            } else {
                shareMenuItem.setVisible(false);
                commentMenuItem.setVisible(true);
            }
        }
    }

    /**
     * Handle Notification at the moment of new Activity creating.
     */
    public void handleNotification() {
        // Example paths: no nature gives the detail screen; "post_id" gives the same; "open_store"
        // opens the store and finishes; any other nature with notification_extra opens that URL
        // and finishes; any other nature without it shows no fragment.
        if (getExtra("notification_action_nature") == null) {
            FragmentNavigator.showItemDetailWithBack(this, R.id.details_fragment, false);
        } else if (getExtra("notification_action_nature")
                .equals("post_id")) {
            FragmentNavigator.showItemDetailWithBack(this, R.id.details_fragment, false);
        } else if (getExtra("notification_action_nature")
                .equals("open_store")) {

            IntentHelper.openPlayStore(this);

            // Goes through the overridden finish, so the exit animation is applied.
            finish();
        } else if (getExtra("notification_extra") != null) {

            // The extra is taken as a String, so a non-String value throws ClassCastException.
            IntentHelper.openUrl(this, getExtra("notification_extra"));

            finish();
        }
    }

    @Override
    public void finish() {
        // The transition has to follow super.finish() for Android to apply it to this close.
        super.finish();

        // Xml transitions
        overridePendingTransition(0, R.anim.exit);
    }

    /**
     * Exposes the toolbar logo view, which is null before binding.
     */
    public ImageView getLogo() {
        return mLogo;
    }
}
