/*
 * Contract for showing a selected post or a message.
 */
package com.blog.reader.view.contract;

import com.blog.reader.model.recentpost.SelectedPost;

public interface SelectedPostView {
    void showSelectedPost(SelectedPost selectedPost);

    void showMessage(String message);
}
