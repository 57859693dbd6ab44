package com.blog.reader;

import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.blog.reader.stub.StandInServer;
import com.blog.reader.view.activity.DetailsActivity;
import com.blog.reader.view.fragment.CommentFragment;
import com.blog.reader.view.fragment.ItemDetailFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /**
     * Each test sets this field, and the After hook stops it.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Waits for the post page to finish before checking and clicking the add-comment button. It
     * then waits until the form fragment is on screen.
     */
    private static void openForm(DetailsActivity details) {
        PostScreens.pageFinished(details);
        assertEquals(android.view.View.VISIBLE, details.findViewById(R.id.add_comment_button).getVisibility());
        PostScreens.click(details.findViewById(R.id.add_comment_button));
        AppRunner.runUntil(() -> PostScreens.shown(details) instanceof CommentFragment);
    }

    /**
     * Sets both fields directly, without key events.
     */
    private static void type(DetailsActivity details, String name, String text) {
        ((EditText) details.findViewById(R.id.etName)).setText(name);
        ((EditText) details.findViewById(R.id.etComment)).setText(text);
    }

    @Test
    public void aValidCommentIsSentPendingAndTheNameIsKeptForTheNextForm() {
        server = AppRunner.startServer(true);
        DetailsActivity details = PostScreens.openPost("108");
        openForm(details);

        type(details, "Ana", "Is it good for small kids?");
        // The send action is a menu item of the activity, not a button inside the form.
        shadowOf(details).clickMenuItem(R.id.action_comment);
        // Sending returns to the post fragment.
        AppRunner.runUntil(() -> PostScreens.shown(details) instanceof ItemDetailFragment);

        List<JsonObject> pending = server.pendingComments(108);
        assertEquals(1, pending.size());
        assertEquals("Ana", pending.get(0).get("name").getAsString());
        // A comment started from the add button carries parent 0.
        assertEquals(0, pending.get(0).get("parent").getAsInt());
        assertEquals("Thank you, your comment has been submitted.", ShadowToast.getTextOfLatestToast());
        // The name is saved under comment_username_key, and the next form is filled from it.
        assertEquals("Ana", PreferenceManager.getDefaultSharedPreferences(details).getString("comment_username_key", ""));
        // Waits for the comment header to have text before reopening the form.
        AppRunner.runUntil(() -> PostScreens.commentHeader(details).length() > 0);
        openForm(details);
        assertEquals("Ana", ((EditText) details.findViewById(R.id.etName)).getText().toString());
    }

    @Test
    public void answerOnACommentSendsAReplyToIt() {
        server = AppRunner.startServer(true);
        DetailsActivity details = PostScreens.openPost("108");

        RecyclerView comments = details.findViewById(R.id.comment_section_recycler_view);
        // The post has two comments, so both rows must be laid out before the first can be tapped.
        AppRunner.runUntil(() -> comments.getChildCount() == 2);
        // txtAnswer on a row opens the form as a reply to that comment.
        PostScreens.click(comments.getChildAt(0).findViewById(R.id.txtAnswer));
        AppRunner.runUntil(() -> PostScreens.shown(details) instanceof CommentFragment);
        type(details, "Ana", "Same question.");
        shadowOf(details).clickMenuItem(R.id.action_comment);
        AppRunner.runUntil(() -> !server.pendingComments(108).isEmpty());

        // The reply carries the answered comment's id as its parent, which is 10 for the first
        // row.
        assertEquals(10, server.pendingComments(108).get(0).get("parent").getAsInt());
    }

    @Test
    public void anEmptyFieldShowsAHintAndSendsNothing() {
        server = AppRunner.startServer(true);
        DetailsActivity details = PostScreens.openPost("108");
        openForm(details);

        // Text made only of spaces counts as empty.
        type(details, "Ana", "  ");
        shadowOf(details).clickMenuItem(R.id.action_comment);

        PostScreens.awaitSnackbar(details, "Please fill in both fields.");
        // The form stays open, and the server receives nothing.
        assertTrue(PostScreens.shown(details) instanceof CommentFragment);
        assertTrue(server.pendingComments(108).isEmpty());
    }

    @Test
    public void backFromTheFormReturnsToThePost() {
        server = AppRunner.startServer(true);
        DetailsActivity details = PostScreens.openPost("108");
        openForm(details);

        // Back pops the form back to the post instead of finishing the activity.
        details.onBackPressed();

        AppRunner.runUntil(() -> PostScreens.shown(details) instanceof ItemDetailFragment);
        assertTrue(!details.isFinishing());
    }
}
