/*
 * Swaps fragments in a given container and decides what the back key does on the app's screens.
 * Each show method except the dialog one replaces the container content with a new fragment
 * instance, and only showItemDetailWithBack and showComments can add that change to the back
 * stack. handleBackPress picks a target from the activity type and the fragment now in the
 * container, then calls the show methods or ActivityLauncher, returning true only when it took an
 * action. The shared ReaderState supplies the tab position and the came-from-notification flag.
 */
package com.blog.reader.view.navigation;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.blog.reader.R;
import com.blog.reader.data.ReaderState;
import com.blog.reader.util.Logger;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.activity.BaseActivity;
import com.blog.reader.view.activity.DetailsActivity;
import com.blog.reader.view.activity.MainActivity;
import com.blog.reader.view.activity.SplashScreenActivityMvp;
import com.blog.reader.view.dialog.DeleteTravelAlarmDialog;
import com.blog.reader.view.fragment.AlarmItemsFragment;
import com.blog.reader.view.fragment.AlarmsListFragment;
import com.blog.reader.view.fragment.BasePresenterFragment;
import com.blog.reader.view.fragment.CommentFragment;
import com.blog.reader.view.fragment.CreateAlarmFragment;
import com.blog.reader.view.fragment.EditAlarmFragment;
import com.blog.reader.view.fragment.ItemDetailFragment;
import com.blog.reader.view.fragment.ItemsFragment;
import com.blog.reader.view.fragment.SearchFilterFragment;

/**
 * Every method returns without doing anything when activity is null. Each fragment replaces the
 * container content under a fixed tag, so the tag strings must stay in step with any lookup by tag.
 */
public class FragmentNavigator {

    /**
     * Passes the item id through ItemDetailFragment.newInstanceForItem; showItemDetailWithBack
     * builds one without an id under the same tag.
     */
    public static void showItemDetail(AppCompatActivity activity, String itemId, int containerViewId) {
        if (activity != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(containerViewId, ItemDetailFragment.newInstanceForItem(itemId), "itemDetailFragment");
            // commit() is scheduled rather than run at once, and throws IllegalStateException if
            // the activity has already saved its state.
            ft.commit();
        }
    }

    public static void showItems(AppCompatActivity activity, int containerViewId) {
        if (activity != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(containerViewId, ItemsFragment.newInstance(), "itemsFragment");
            ft.commit();
        }
    }

    public static void showItemDetailWithBack(AppCompatActivity activity, int containerViewId, boolean backStack) {
        if (activity != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(containerViewId, ItemDetailFragment.newInstance(), "itemDetailFragment");
            // With backStack true the replacement is recorded under the same name, so it can be
            // popped back to the replaced fragment; handleBackPress passes false when leaving
            // comments.
            if (backStack) {
                ft.addToBackStack("itemDetailFragment");
            }
            ft.commit();
        }
    }

    public static void showComments(AppCompatActivity activity, int containerViewId, boolean backStack) {
        if (activity != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(containerViewId, CommentFragment.newInstance(), "commentFragment");
            // Same back-stack rule as showItemDetailWithBack.
            if (backStack) {
                ft.addToBackStack("commentFragment");
            }
            ft.commit();
        }
    }

    public static void showCreateAlarm(AppCompatActivity activity, int containerViewId) {
        if (activity != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(containerViewId, CreateAlarmFragment.newInstance(), "createAlarmFragment");
            ft.commit();
        }
    }

    public static void showAlarmsList(AppCompatActivity activity, int containerViewId) {
        if (activity != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(containerViewId, AlarmsListFragment.newInstance(), "alarmsListFragment");
            ft.commit();
        }
    }

    public static void showAlarmItems(AppCompatActivity activity, int containerViewId) {
        if (activity != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(containerViewId, AlarmItemsFragment.newInstance(), "alarmItemsFragment");
            ft.commit();
        }
    }

    public static void showSearchFilters(AppCompatActivity activity, int containerViewId) {
        if (activity != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(containerViewId, SearchFilterFragment.newInstance(), "searchFiltersFragment");
            ft.commit();
        }
    }

    public static void showEditAlarm(AppCompatActivity activity, int containerViewId) {
        if (activity != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.replace(containerViewId, EditAlarmFragment.newInstance(), "editAlarmFragment");
            ft.commit();
        }
    }

    public static void showDeleteTravelAlarmDialog(AppCompatActivity activity, int titleId, int textId) {
        if (activity != null) {
            // show() commits a transaction adding the dialog under this tag; its OK button reports
            // to the fragment in R.id.alarms_fragment of AlarmActivity.
            DeleteTravelAlarmDialog.newInstance(titleId, textId).show(activity.getSupportFragmentManager(), "deleteTravelAlarmDialog");
        }
    }

    public static boolean handleBackPress(AppCompatActivity activity, ReaderState readerState) {
        // Stays false unless a branch below acts; a null activity or any activity other than
        // MainActivity, DetailsActivity and AlarmActivity returns false.
        boolean handled = false;

        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;

            // readerState must be non-null in this branch, since getTabPosition is called on it
            // without a check.
            if (baseActivity instanceof MainActivity) {
                // The press is consumed only when the tab position is exactly 1. Any other position leaves
                // it unhandled.
                if (readerState.getTabPosition() == 1) {
                    // The string "formFragment" is posted on the default EventBus; subscribers to
                    // String events decide what it does.
                    org.greenrobot.eventbus.EventBus.getDefault().post("formFragment");
                    handled = true;
                }
            } else if (baseActivity instanceof DetailsActivity) {
                // The fragment in R.id.details_fragment must be a BasePresenterFragment or absent,
                // or the cast throws; a null fragment without the notification flag matches no
                // branch, so the press stays unhandled.
                BasePresenterFragment fragment = (BasePresenterFragment) baseActivity.getSupportFragmentManager()
                        .findFragmentById(R.id.details_fragment);
                // With no fragment in the container and a notification flagged, the flag is cleared
                // before the splash screen is launched. Otherwise the next back press would take
                // this path again.
                if (fragment == null && readerState != null && readerState.isFromNotification()) {
                    readerState.setFromNotification(false);
                    // Passing true finishes DetailsActivity before the splash screen starts, so
                    // back does not return to it.
                    ActivityLauncher.launch(baseActivity, SplashScreenActivityMvp.class, true);
                    handled = true;
                } else if (fragment instanceof CommentFragment) {
                    // Leaving comments replaces them with a fresh item detail and no back-stack
                    // entry; the next back on that ItemDetailFragment then finishes the activity
                    // or, if flagged from a notification, opens MainActivity.
                    showItemDetailWithBack(baseActivity, R.id.details_fragment, false);
                    handled = true;
                } else if (fragment instanceof ItemDetailFragment) {
                    // When opened from a notification, the flag is cleared and MainActivity replaces this
                    // activity. Otherwise the activity just finishes.
                    if ((readerState != null) && readerState.isFromNotification()) {
                        Logger.logTagged("PUSH", "readerModule.isFromNotification() is true");
                        readerState.setFromNotification(false);
                        ActivityLauncher.launch(baseActivity, MainActivity.class, true);
                        handled = true;
                    } else {
                        baseActivity.finish();
                        handled = true;
                    }
                }
            } else if (baseActivity instanceof AlarmActivity) {
                // Same cast rule for R.id.alarms_fragment. Back walks the alarm screens up one
                // level at a time: EditAlarmFragment goes to AlarmItemsFragment, which goes to
                // AlarmsListFragment; AlarmsListFragment itself, or any other fragment, leaves the
                // press unhandled.
                BasePresenterFragment fragment = (BasePresenterFragment) baseActivity.getSupportFragmentManager()
                        .findFragmentById(R.id.alarms_fragment);

                if (fragment instanceof CreateAlarmFragment || fragment instanceof AlarmItemsFragment) {
                    showAlarmsList(activity, R.id.alarms_fragment);
                    handled = true;
                }

                // A separate if rather than else-if; the fragment was read before the replace
                // above and commit() is not immediate, so at most one of the two matches.
                if (fragment instanceof EditAlarmFragment) {
                    showAlarmItems(activity, R.id.alarms_fragment);
                    handled = true;
                }
            }
        }

        return handled;
    }
}
