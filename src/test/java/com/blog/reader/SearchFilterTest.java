/*
 * Robolectric tests of the search filter screen and of the home list it filters, run against
 * StandInServer through the PostScreens search helpers. They check which terms the drop-downs
 * offer, the hint shown when no filter is valid, and the filtered list with its summary and clear
 * icon. They also check paging of a filtered list and both ways of dropping a search. The filters
 * live in the application component's alarm component and the result in its reader state. Both
 * outlast the screens, so a test reads them back after the filter screen has closed.
 */
package com.blog.reader;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.model.recentpost.Post;
import com.blog.reader.stub.StandInServer;
import com.blog.reader.view.activity.SearchFiltersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchFilterTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** What the drop-down of a field offers once its arrow is tapped. */
    private static List<String> offered(Activity filters, int field, int arrow, int count) {
        AutoCompleteTextView view = filters.findViewById(field);
        // Tapping the arrow opens the field's drop-down; click lets the looper run once.
        PostScreens.click(filters.findViewById(arrow));
        ListAdapter adapter = view.getAdapter();
        // Entries may still be arriving, so this waits for the expected count; a wrong count keeps
        // the loop waiting instead of reading a partial list.
        AppRunner.runUntil(() -> adapter.getCount() == count);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i).toString());
        return items;
    }

    private static int icon(Activity home) {
        // Returns the resource id the search icon's drawable was made from, which tells the orange
        // clear icon from the blue search icon.
        return shadowOf(((ImageView) home.findViewById(R.id.search_image_view)).getDrawable()).getCreatedFromResId();
    }

    private static ReaderState state() {
        return ReiseuhuApplication.getComponent().getReaderState();
    }

    private static AlarmComponent filters() {
        return ReiseuhuApplication.getComponent().getAlarmComponent();
    }

    @Test
    public void theFilterScreenOffersTheServerTermsThePeriodsAndThePrices() {
        server = AppRunner.startServer(true);
        ActivityController<Activity> home = AppRunner.startApp();
        AppRunner.runUntil(() -> PostScreens.rows(home.get()) > 0);

        SearchFiltersActivity screen = PostScreens.openFilters(home, R.id.search_image_view);

        assertEquals("[Northport, Easton, Westfield]", offered(screen, R.id.departure_airport_auto_complete_text_view,
                R.id.departure_airport_dd_image_view, 3).toString());
        assertEquals("[Coral Isles, Mountain Lakes, Old Town Coast, Desert Dunes]", offered(screen,
                R.id.destination_auto_complete_text_view, R.id.destination_dd_image_view, 4).toString());
        // Seven periods are offered; their texts are not checked.
        assertEquals(7, offered(screen, R.id.time_period_auto_complete_text_view, R.id.time_period_image_view, 7).size());
        List<String> prices = offered(screen, R.id.max_preis_pro_person_auto_complete_text_view,
                R.id.max_preis_pro_person_image_view, 30);
        // Thirty prices are offered, and only the first and last are checked.
        assertEquals("100€", prices.get(0));
        assertEquals("3000€", prices.get(29));
    }

    @Test
    public void findDealsWithoutAValidFilterShowsAHintAndSendsNothing() {
        server = AppRunner.startServer(true);
        ActivityController<Activity> home = AppRunner.startApp();
        AppRunner.runUntil(() -> PostScreens.rows(home.get()) > 0);
        SearchFiltersActivity screen = PostScreens.openFilters(home, R.id.filters_relative_layout);

        // None of these texts is among the offered terms, and the destination field keeps its
        // current text, so no field holds a valid filter.
        PostScreens.findDeals(screen, "Atlantis", null, "Someday", "123€");

        PostScreens.awaitSnackbar(screen, "Choose at least one filter.");
        // The screen stays open, and neither a result nor a query is stored.
        assertFalse(screen.isFinishing());
        assertNull(state().getSearchResult());
        assertFalse(filters().hasSearchQuery());
    }

    @Test
    public void aFilteredSearchShowsItsPostsWithTheSummaryAndTheClearIcon() {
        server = AppRunner.startServer(true);

        // Only departure and destination are chosen; period and price keep what their fields
        // already show.
        Activity home = PostScreens.searched("Northport", "Coral Isles", null, null).get();

        assertEquals(3, PostScreens.rows(home));
        assertEquals("Last-minute island hop", PostScreens.title(home, 0));
        List<Integer> ids = new ArrayList<>();
        for (Post post : state().getSearchResult().getPosts()) ids.add(post.getId());
        // Result ids in list order, which here is descending.
        assertEquals("[112, 108, 101]", ids.toString());
        // The summary joins the chosen terms with a comma and a space, and the search icon has
        // turned into the clear icon.
        assertEquals("Northport, Coral Isles", ((TextView) home.findViewById(R.id.filters_text_view)).getText().toString());
        assertEquals(R.drawable.ic_x_orange, icon(home));
    }

    @Test
    public void scrollingAFilteredListLoadsItsNextPageWithTheSameFilters() throws InterruptedException {
        server = AppRunner.startServer(true);
        // Two extra posts before the search; the filtered result then fills a first page of ten
        // and grows to twelve with the next page.
        server.publishPost("Free walking tour", "<p>Free.</p>");
        server.publishPost("Free museum day", "<p>Free.</p>");
        Activity home = PostScreens.searched(null, null, null, "1000€").get();
        assertEquals(10, PostScreens.rows(home));
        // The main thread stalls before the loading dialog's show is scheduled, as on a busy
        // phone, so the page's answer is queued first.
        CountDownLatch held = new CountDownLatch(1);
        new Thread(() -> {
            // Holding the fragment manager's monitor for half a second stalls main-thread code
            // that synchronizes on it. The latch makes sure the lock is taken before the scroll
            // starts.
            synchronized (((FragmentActivity) home).getSupportFragmentManager()) {
                held.countDown();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
            }
        }).start();
        held.await();

        // The jump puts the list at its end, and the tiny smooth scroll then makes it scroll and
        // settle there again.
        PostScreens.list(home).scrollBy(0, 100000);
        PostScreens.list(home).smoothScrollBy(0, 1);

        AppRunner.runUntil(() -> PostScreens.rows(home) == 12);
        // Even with the answer handled before the dialog's show, the loading dialog must not be
        // left on screen.
        assertFalse(PostScreens.loadingShown(home));
        for (Post post : state().getSearchResult().getPosts()) {
            // Posts 108 and 105 must be absent, showing that the next page was requested with the
            // same price filter.
            assertTrue(post.getTitle(), post.getId() != 108 && post.getId() != 105);
        }
    }

    @Test
    public void aLaterSearchWithoutAPriceDropsTheEarlierPrice() {
        server = AppRunner.startServer(true);
        ActivityController<Activity> home = PostScreens.searched(null, null, null, "1000€");

        SearchFiltersActivity screen = PostScreens.openFilters(home, R.id.filters_relative_layout);
        // An empty price clears that field instead of keeping 1000€.
        PostScreens.findDeals(screen, "Northport", null, null, "");
        PostScreens.backHome(home, screen);

        assertEquals("Northport", ((TextView) home.get().findViewById(R.id.filters_text_view)).getText().toString());
        // The stored price query is empty, not the earlier 1000€.
        assertEquals("", filters().getPriceQuery());
    }

    @Test
    public void leavingTheSearchedListRightAfterItResumesIsSafe() {
        server = AppRunner.startServer(true);
        ActivityController<Activity> home = PostScreens.searched("Northport", "Coral Isles", null, null);
        // The screen is resumed once more and then torn down at once. The second of main-looper
        // time runs any work queued meanwhile, and the test passes if none of it throws.
        home.pause().resume();

        home.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theClearIconDropsTheSearchAndShowsTheFeedAgain() {
        server = AppRunner.startServer(true);
        Activity home = PostScreens.searched("Northport", "Coral Isles", null, null).get();

        // With a search active, this icon clears the search instead of opening the filter screen.
        PostScreens.click(home.findViewById(R.id.search_image_view));

        AppRunner.runUntil(() -> PostScreens.rows(home) == 10);
        // Row 1 is the plain feed's second post, so the unfiltered list is back.
        assertEquals("Harbour food weekend", PostScreens.title(home, 1));
        assertEquals(R.drawable.ic_search_blue, icon(home));
        assertEquals("", ((TextView) home.findViewById(R.id.filters_text_view)).getText().toString());
        assertFalse(filters().hasSearchQuery());
    }

    @Test
    public void resetOnTheFilterScreenClearsTheStoredFiltersAndTheListShowsTheFeed() {
        server = AppRunner.startServer(true);
        ActivityController<Activity> home = PostScreens.searched("Northport", "Coral Isles", null, null);
        SearchFiltersActivity screen = PostScreens.openFilters(home, R.id.filters_relative_layout);
        View reset = screen.findViewById(R.id.reset_filters_image_view);
        // The reset icon shows only while filters are stored.
        assertEquals(View.VISIBLE, reset.getVisibility());

        PostScreens.click(reset);

        assertEquals(View.GONE, reset.getVisibility());
        // After reset, the summary shows the hint and the departure field shows its default label.
        assertEquals("Choose at least one filter.", ((TextView) screen.findViewById(R.id.filters_text_view)).getText().toString());
        assertEquals("Departure airports", ((TextView) screen.findViewById(R.id.departure_airport_auto_complete_text_view)).getText().toString());
        assertFalse(filters().hasSearchQuery());
        // Back finishes the filter screen without a new search, so the home list returns to the
        // ten-row feed with the search icon.
        screen.onBackPressed();
        PostScreens.backHome(home, screen);
        AppRunner.runUntil(() -> PostScreens.rows(home.get()) == 10);
        assertEquals(R.drawable.ic_search_blue, icon(home.get()));
    }
}
