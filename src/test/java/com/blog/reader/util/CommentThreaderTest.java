/*
 * Checks that CommentThreader reorders a flat comment list into threads and then turns it into
 * rows indented by reply depth.
 */
package com.blog.reader.util;

import com.blog.reader.model.CommentPlusIndent;
import com.blog.reader.model.recentpost.Comment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class CommentThreaderTest {

    @Test
    public void repliesFollowTheirParentAndOrphansAreLeftOut() {
        // Comment 6 replies to id 99, which is not in the list, so it has no parent to attach to;
        // 4 replies to 3, which is itself a reply to 1.
        ArrayList<Comment> comments = new Gson().fromJson("["
                + "{\"id\":1,\"parent\":0,\"name\":\"A\",\"date\":\"2026-01-01 10:00:00\"},"
                + "{\"id\":2,\"parent\":0,\"name\":\"B\",\"date\":\"2026-01-01 11:00:00\"},"
                + "{\"id\":3,\"parent\":1,\"name\":\"C\",\"date\":\"2026-01-01 12:00:00\"},"
                + "{\"id\":4,\"parent\":3,\"name\":\"D\",\"date\":\"2026-01-01 13:00:00\"},"
                + "{\"id\":5,\"parent\":1,\"name\":\"E\",\"date\":\"2026-01-01 14:00:00\"},"
                + "{\"id\":6,\"parent\":99,\"name\":\"F\",\"date\":\"2026-01-01 15:00:00\"}]",
                new TypeToken<ArrayList<Comment>>() { }.getType());

        ArrayList<Comment> threaded = CommentThreader.threadComments(comments);
        ArrayList<CommentPlusIndent> indented = CommentThreader.indentComments(threaded);

        int[] ids = new int[indented.size()];
        int[] indents = new int[indented.size()];
        for (int i = 0; i < indented.size(); i++) {
            ids[i] = indented.get(i).getComment().getId();
            indents[i] = indented.get(i).getIndentation();
        }
        // The order is depth first: 3 follows its parent 1, and 4 follows 3 before 1's next reply,
        // 5. Comment 2 comes only after the whole subtree of 1, and the orphan 6 is dropped.
        assertEquals("[1, 3, 4, 5, 2]", java.util.Arrays.toString(ids));
        // Indentation grows by 20 per level: the top-level 1 and 2 get 0, the replies 3 and 5 get
        // 20, and the nested reply 4 gets 40.
        assertEquals("[0, 20, 40, 20, 0]", java.util.Arrays.toString(indents));
    }
}
