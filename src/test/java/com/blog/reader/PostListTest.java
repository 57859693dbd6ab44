/*
 * Robolectric tests of the home screen's post list, driven through PostScreens against
 * StandInServer. They cover the first page and its loading dialog, pull to refresh with and
 * without a newer post or after a failed load, paging on scroll, and tapping a row. The flag
 * passed to startServer picks between a home screen with tabs and one without. A page holds ten
 * posts, and the server started with true lists twelve, so one scroll to the end brings the last
 * page.
 */
package com.blog.reader;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blog.reader.stub.StandInServer;
import com.blog.reader.view.activity.DetailsActivity;
import com.blog.reader.view.activity.SplashScreenActivityMvp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostListTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theFirstPageShowsTitleDateCommentsAndPictureWhileTheDialogComesAndGoes() {
        server = AppRunner.startServer(true);
        // The check runs while the server withholds the first page, so the loading dialog must be
        // up then and gone once the page has arrived.
        Activity home = PostScreens.homeWhileServerWaits(server, h -> assertTrue(PostScreens.loadingShown(h)));

        assertEquals(10, PostScreens.rows(home));
        RecyclerView list = PostScreens.list(home);
        android.view.View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Last-minute island hop", ((TextView) first.findViewById(R.id.txtItemTitle)).getText().toString());
        // Dates show as day.month.year, with a two-digit day and month.
        assertEquals("15.05.2024", ((TextView) first.findViewById(R.id.txtItemDate)).getText().toString());
        // Comment counts use the plural for zero and the singular for one, as the next row shows.
        assertEquals("0 comments", ((TextView) first.findViewById(R.id.txtItemComment)).getText().toString());
        android.view.View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1 comment", ((TextView) second.findViewById(R.id.txtItemComment)).getText().toString());
        // Pictures load after the rows, so the test runs until the first row's image has a
        // drawable.
        AppRunner.runUntil(() -> ((ImageView) first.findViewById(R.id.imgItem)).getDrawable() != null);
        assertFalse(PostScreens.loadingShown(home));
    }

    @Test
    public void withoutTabsTheDialogAlsoComesAndGoes() {
        server = AppRunner.startServer(false);
        Activity home = PostScreens.homeWhileServerWaits(server, h -> assertTrue(PostScreens.loadingShown(h)));

        assertFalse(PostScreens.loadingShown(home));
    }

    @Test
    public void pullToRefreshKeepsTheListWhenNothingIsNew() {
        server = AppRunner.startServer(true);
        Activity home = PostScreens.home();

        PostScreens.items(home).onRefresh();
        // awaitSnackbar also waits for the snackbar to leave. A refresh that finds nothing newer
        // must keep the same ten rows in the same order.
        PostScreens.awaitSnackbar(home, "No new posts");

        assertEquals(10, PostScreens.rows(home));
        assertEquals("Last-minute island hop", PostScreens.title(home, 0));
    }

    @Test
    public void pullToRefreshReplacesTheListWhenThereIsANewerPost() {
        server = AppRunner.startServer(true);
        Activity home = PostScreens.home();
        // Published after the first page has loaded, so only the refresh can see it; it becomes
        // row 0.
        server.publishPost("Fresh from the press", "<p>New.</p>");

        PostScreens.items(home).onRefresh();
        AppRunner.runUntil(() -> "Fresh from the press".equals(PostScreens.title(home, 0)));

        assertEquals(10, PostScreens.rows(home));
        // A refresh that brings a newer post replaces the list without showing any snackbar.
        assertTrue(PostScreens.snackbars(home).isEmpty());
    }

    @Test
    public void pullToRefreshAfterAFailedFirstLoadShowsTheList() {
        server = AppRunner.startServer(true);
        Robolectric.buildActivity(SplashScreenActivityMvp.class).setup();
        // Waits until the splash screen has queued the home screen, then stops the server before
        // the home screen starts, so its first page request fails.
        AppRunner.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        int port = server.port();
        server.stop();
        Activity home = AppRunner.startNext().get();
        PostScreens.awaitSnackbar(home, home.getString(R.string.something_went_wrong_text));
        // The new server uses the same port, so the app's base URL reaches it again. Reassigning
        // the field also lets @After stop this server.
        server = new StandInServer(port, true);

        PostScreens.items(home).onRefresh();

        AppRunner.runUntil(() -> PostScreens.rows(home) == 10);
    }

    @Test
    public void aListResumedAgainStillAsksForOnePageAtATime() {
        server = AppRunner.startServer(false);
        // Ten extra posts make sure the feed holds at least a second full page.
        for (int i = 0; i < 10; i++) server.publishPost("Weekend trip " + i, "<p>Trip.</p>");
        ActivityController<Activity> home = AppRunner.startApp();
        AppRunner.runUntil(() -> PostScreens.rows(home.get()) == 10);
        // This pause and resume of the home screen is the case under test: afterwards, reaching
        // the end of the list must still cause a single page request.
        home.pause().resume();
        RecyclerView list = PostScreens.list(home.get());

        // While the server withholds its answer, the list can reach the end and come to rest many
        // times with the page request still open, so any duplicate request would be made here.
        synchronized (server) {
            PostScreens.scrollToEndUntil(home.get(), () -> !list.canScrollVertically(1) && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }

        AppRunner.runUntil(() -> PostScreens.rows(home.get()) >= 20 && !PostScreens.loadingShown(home.get()));
        // One more second on the main looper gives any extra page answer time to land; the count
        // must still be exactly 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(20, PostScreens.rows(home.get()));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        server = AppRunner.startServer(true);
        Activity home = PostScreens.home();
        // The first loop scrolls until the second page has grown the list from 10 to 12 rows. The
        // second keeps scrolling at the end until the app reports there are no more posts.
        PostScreens.scrollToEndUntil(home, () -> PostScreens.rows(home) == 12);
        PostScreens.scrollToEndUntil(home, () -> PostScreens.snackbars(home).contains("There are no more posts."));
        PostScreens.awaitSnackbar(home, "There are no more posts.");

        // The end-of-list message brings no rows, so the count stays at 12.
        assertEquals(12, PostScreens.rows(home));
    }

    @Test
    public void tappingAPostOpensItsDetail() {
        server = AppRunner.startServer(true);
        Activity home = PostScreens.home();

        AppRunner.tapRow(PostScreens.list(home), 1);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 is post 111. The tap stores its id in the reader state, and openPost in
        // PostScreens shows that DetailsActivity reads the post to load from there.
        assertEquals("111", ReiseuhuApplication.getComponent().getReaderState().getPostId());
    }
}
