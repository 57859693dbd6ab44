/*
 * Robolectric tests of the post detail screen run against the local StandInServer. Each test
 * starts the server, opens post 101 through PostScreens, and checks the comment count, the HTML
 * handed to the WebView, the nested comment rows, sharing and back navigation. The post id reaches
 * the screen through the reader state held by the application component. That state stays shared
 * across every activity a test builds, so whatever is set there before a screen opens decides what
 * the screen loads and how back behaves.
 */
package com.blog.reader;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blog.reader.stub.StandInServer;
import com.blog.reader.view.activity.DetailsActivity;
import com.blog.reader.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theStoredPostShowsItsPictureHtmlAndThreadedComments() {
        server = AppRunner.startServer(true);

        DetailsActivity details = PostScreens.openPost("101");

        // The header count agrees with the four comment rows read below.
        assertEquals("4 comments", PostScreens.commentHeader(details));
        WebView web = details.findViewById(R.id.html_item_web_view);
        // The post body must reach the WebView as HTML with its markup kept; the shadow records
        // the data of the last loadDataWithBaseURL call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<strong>guest house</strong>"));
        RecyclerView comments = details.findViewById(R.id.comment_section_recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < comments.getChildCount(); i++) {
            View row = comments.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txtIndentation)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.txtWhoWoreIt)).getText());
        }
        // Each entry reads indentation|author, and List.toString adds a comma and one space
        // between entries. The indentation grows by four spaces per reply level, so Mira's comment
        // has Editor's reply, that reply has Mira's reply, and Tom's comment stands alone.
        assertEquals("[|Mira said:,     |Editor said:,         |Mira said:, |Tom said:]", rows.toString());
        ImageView picture = details.findViewById(R.id.pic_image_view);
        // The picture loads asynchronously after the text, so the test runs until the image view
        // has a drawable and the content layout is shown.
        AppRunner.runUntil(() -> picture.getDrawable() != null
                && details.findViewById(R.id.content_linear_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void shareSendsThePostUrlThroughAChooser() {
        server = AppRunner.startServer(true);
        DetailsActivity details = PostScreens.openPost("101");

        // The share action is triggered through the options menu, as a tap on the toolbar item
        // would be.
        shadowOf(details).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; its text must be the post's URL
        // on the local server, built from the server's base URL and the id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.baseUrl() + "/posts/101/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareBeforeThePostHasLoadedShowsTheErrorSnackbar() {
        server = AppRunner.startServer(true);
        ReiseuhuApplication.getComponent().getReaderState().setPostId("101");
        // Holding the server's monitor keeps it from answering, as
        // PostScreens.homeWhileServerWaits relies on, so share is pressed while the post is still
        // unloaded. The snackbar is also awaited inside the block, so the post cannot arrive
        // before the error shows.
        synchronized (server) {
            DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class).setup().get();

            shadowOf(details).clickMenuItem(R.id.action_share);
            PostScreens.awaitSnackbar(details, "Something went wrong. Please try again.");
        }
    }

    @Test
    public void backFinishesTheDetailOrOpensTheHomeScreenAfterAPush() {
        server = AppRunner.startServer(true);
        DetailsActivity details = PostScreens.openPost("101");

        details.onBackPressed();
        assertTrue(details.isFinishing());

        // The flag marks the next detail screen as opened from a push notification, so back must
        // both finish it and start MainActivity.
        ReiseuhuApplication.getComponent().getReaderState().setFromNotification(true);
        DetailsActivity fromPush = PostScreens.openPost("101");
        fromPush.onBackPressed();
        assertTrue(fromPush.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
