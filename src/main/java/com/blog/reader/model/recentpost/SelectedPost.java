/*
 * Wraps one Post, which its only getter returns.
 */
package com.blog.reader.model.recentpost;

public class SelectedPost {

    private Post post;

    public Post getPost() {
        return post;
    }
}
