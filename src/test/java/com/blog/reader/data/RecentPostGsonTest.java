/*
 * Checks that the Gson instance from ServiceModule.provideRecentPostGson parses a recent-posts
 * answer in which thumbnail_images arrives as an empty JSON array for one post and as an object
 * for another.
 */
package com.blog.reader.data;

import com.blog.reader.model.recentpost.Post;
import com.blog.reader.model.recentpost.RecentPost;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RecentPostGsonTest {

    @Test
    public void recentPostsParseWithAndWithoutThumbnailImages() {
        String body = "{\"status\":\"ok\",\"pages\":3,\"posts\":["
                + "{\"id\":7,\"title\":\"No pictures\",\"date\":\"2026-01-02 10:00:00\",\"comment_count\":0,"
                + "\"thumbnail_images\":[]},"
                + "{\"id\":8,\"title\":\"With pictures\",\"date\":\"2026-01-01 09:00:00\",\"comment_count\":2,"
                + "\"thumbnail_images\":{\"full\":{\"url\":\"http://127.0.0.1/full.png\",\"width\":800,\"height\":600}}}]}";

        RecentPost recentPost = new ServiceModule().provideRecentPostGson().fromJson(body, RecentPost.class);

        assertEquals(Integer.valueOf(3), recentPost.getPages());
        assertEquals(2, recentPost.getPosts().size());
        Post withoutImages = recentPost.getPosts().get(0);
        assertEquals(Integer.valueOf(7), withoutImages.getId());
        // The empty-array form comes out as null, not as an empty object, so readers of
        // getThumbnailImages must check for null.
        assertNull(withoutImages.getThumbnailImages());
        Post withImages = recentPost.getPosts().get(1);
        assertEquals(Integer.valueOf(2), withImages.getCommentCount());
        // The object form is read down to the full image's url, through the nested full entry.
        assertEquals("http://127.0.0.1/full.png", withImages.getThumbnailImages().getFull().getUrl());
    }
}
