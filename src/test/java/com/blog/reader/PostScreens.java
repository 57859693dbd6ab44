/*
 * Test helpers that drive the app's screens under Robolectric as a user would and read back what
 * they show. Almost every step ends in AppRunner.runUntil with a condition on views or fragments,
 * since server answers and image loads arrive asynchronously. rows, snackbars and loadingShown are
 * the conditions most callers wait on. The search helpers run in a fixed order: openFilters pauses
 * and stops the home controller, findDeals submits, and backHome restarts and resumes it, matching
 * Android's lifecycle calls. The post id and the search result are read and written through the
 * application component's reader state, the same object the screens use.
 */
package com.blog.reader;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.blog.reader.stub.StandInServer;
import com.blog.reader.view.activity.DetailsActivity;
import com.blog.reader.model.recentpost.RecentPost;
import com.blog.reader.view.activity.SearchFiltersActivity;
import com.blog.reader.view.activity.SplashScreenActivityMvp;
import com.blog.reader.view.fragment.ItemsFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/** Reads and drives the post screens the way a user would: rows, taps, snackbars. */
final class PostScreens {

    private PostScreens() {
    }

    static RecyclerView list(Activity home) {
        return home.findViewById(R.id.rvBlogPosts);
    }

    /**
     * Finds the post list fragment among the support fragments, so callers can invoke its refresh
     * callback directly. A screen without one fails with an AssertionError.
     */
    static ItemsFragment items(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof ItemsFragment) return (ItemsFragment) f;
        }
        throw new AssertionError("no post list");
    }

    /** Starts the app and runs until the home screen lists its first page. */
    static Activity home() {
        Activity home = AppRunner.startApp().get();
        // rows stays zero until the list has an adapter, so this waits for the first page to
        // arrive.
        AppRunner.runUntil(() -> rows(home) > 0);
        return home;
    }

    /**
     * Starts the app; while the home screen starts, the server answers nothing until check has
     * seen the screen. Then runs until the first page is listed.
     */
    static Activity homeWhileServerWaits(StandInServer server, Consumer<Activity> check) {
        // Setting up the splash screen queues the home screen's intent. peekNextStartedActivity
        // only looks and leaves that intent in place for AppRunner.startNext.
        Robolectric.buildActivity(SplashScreenActivityMvp.class).setup();
        AppRunner.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity home;
        // The home screen is created inside the lock, so its first page request is issued and held
        // unanswered until check has looked at the screen.
        synchronized (server) {
            home = AppRunner.startNext().get();
            check.accept(home);
        }
        AppRunner.runUntil(() -> rows(home) > 0);
        return home;
    }

    /**
     * Leaves the home screen for the screen it started (from a click), as Android does, and runs
     * until that screen has loaded its terms.
     */
    static SearchFiltersActivity openFilters(ActivityController<Activity> home, int clicked) {
        // click lets the looper run, so the filter screen's intent is queued before the home
        // screen is paused and stopped.
        click(home.get().findViewById(clicked));
        home.pause().stop();
        SearchFiltersActivity filters = AppRunner.<SearchFiltersActivity>startNext().get();
        // A set adapter on the departure field is taken as the sign that the terms have arrived;
        // the loading dialog must have gone as well.
        AppRunner.runUntil(() -> ((AutoCompleteTextView) filters.findViewById(R.id.departure_airport_auto_complete_text_view)).getAdapter() != null
                && !loadingShown(filters));
        return filters;
    }

    /** Back on the home screen once the filter screen has finished. */
    static void backHome(ActivityController<Activity> home, SearchFiltersActivity filters) {
        // Finding deals or pressing back finishes the filter screen. The home controller is then
        // restarted and resumed, undoing the pause and stop from openFilters.
        AppRunner.runUntil(filters::isFinishing);
        home.restart().resume();
    }

    /** Types each non-null value into its filter field and finds deals. */
    static void findDeals(SearchFiltersActivity filters, String departure, String destination, String period, String price) {
        // Fields and values are parallel arrays, in the same order as the parameters.
        int[] fields = {R.id.departure_airport_auto_complete_text_view, R.id.destination_auto_complete_text_view,
                R.id.time_period_auto_complete_text_view, R.id.max_preis_pro_person_auto_complete_text_view};
        String[] values = {departure, destination, period, price};
        for (int i = 0; i < fields.length; i++) {
            // A null leaves whatever the field already shows, while an empty string clears it.
            if (values[i] != null) ((TextView) filters.findViewById(fields[i])).setText(values[i]);
        }
        click(filters.findViewById(R.id.search_find_deals_button));
    }

    /** Starts the app, searches with these filters and runs until the list shows the result. */
    static ActivityController<Activity> searched(String departure, String destination, String period, String price) {
        ActivityController<Activity> home = AppRunner.startApp();
        AppRunner.runUntil(() -> rows(home.get()) > 0);
        search(home, departure, destination, period, price);
        return home;
    }

    static void search(ActivityController<Activity> home, String departure, String destination, String period, String price) {
        SearchFiltersActivity filters = openFilters(home, R.id.search_image_view);
        findDeals(filters, departure, destination, period, price);
        backHome(home, filters);
        // The result is read only after the filter screen has finished. The list must then show
        // exactly that many rows, so a list still holding another count keeps the loop waiting.
        RecentPost found = ReiseuhuApplication.getComponent().getReaderState().getSearchResult();
        AppRunner.runUntil(() -> rows(home.get()) == found.getPosts().size());
    }

    static int rows(Activity home) {
        RecyclerView list = list(home);
        // Zero before an adapter is set, so callers can poll before the first page arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The title of the row at this adapter position, laid out on screen. */
    static String title(Activity home, int position) {
        RecyclerView list = list(home);
        // A row's view holder exists only once the row is laid out, so this waits for pending
        // layout to settle before reading.
        AppRunner.runUntil(() -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(R.id.txtItemTitle)).getText().toString();
    }

    /** Flings the list to its last row, again whenever it has come to rest, until done holds. */
    static void scrollToEndUntil(Activity home, BooleanSupplier done) {
        RecyclerView list = list(home);
        AppRunner.runUntil(() -> {
            // done is checked first, so no further fling starts once the condition holds.
            if (done.getAsBoolean()) return true;
            // A new fling starts only after the last one has stopped and the list is laid out. The
            // target is recomputed each time, so rows appended by a page move it: with 10 rows it
            // aims at position 9, after the second page at 11.
            if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !list.isLayoutRequested()) {
                list.smoothScrollToPosition(rows(home) - 1);
            }
            return false;
        });
    }

    /**
     * Clicks a view and lets the main looper run once, as the next frame would: the app's click
     * listeners ignore further clicks until then.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs until the snackbar with this text shows, then until it has gone: the app shows one
     * snackbar at a time, and one left on screen would hold back the next test's.
     */
    static void awaitSnackbar(Activity activity, String text) {
        AppRunner.runUntil(() -> snackbars(activity).contains(text));
        AppRunner.runUntil(() -> snackbars(activity).isEmpty());
    }

    /** Texts of the snackbars on the screen. */
    static List<String> snackbars(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Walks the whole decor view depth first, collecting every view with the snackbar text id.
        // Stacked snackbars all show up this way, and an empty result means none is on screen.
        if (view.getId() == R.id.snackbar_text) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Opens the detail of the post that the list stored, as a tap on its row does, and runs until it shows. */
    static DetailsActivity openPost(String id) {
        // This is the same reader state field a tap on a row writes.
        ReiseuhuApplication.getComponent().getReaderState().setPostId(id);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        // A non-empty comment header together with a gone loading dialog marks the post as loaded.
        AppRunner.runUntil(() -> commentHeader(details).length() > 0 && !loadingShown(details));
        return details;
    }

    static String commentHeader(Activity details) {
        TextView header = details.findViewById(R.id.comment_section_text_view);
        // Empty while the header is not yet in the layout, so openPost can poll it.
        return header == null ? "" : header.getText().toString();
    }

    /** The post's HTML has been laid out in the WebView: it shows the add-comment button. */
    static void pageFinished(Activity details) {
        WebView web = details.findViewById(R.id.html_item_web_view);
        // Robolectric's WebView does not lay out pages, so the client's onPageFinished is called
        // directly.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
    }

    static Fragment shown(Activity details) {
        // The fragment currently held in the details container.
        return ((FragmentActivity) details).getSupportFragmentManager().findFragmentById(R.id.details_fragment);
    }

    static boolean loadingShown(Activity activity) {
        // The dialog is found by its tag; a dialog that is found but no longer added counts as not
        // shown.
        Fragment dialog = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("loadingDialog");
        return dialog != null && dialog.isAdded();
    }
}
