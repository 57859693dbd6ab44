/*
 * Declares loading one post by id into a SelectedPostView.
 */
package com.blog.reader.callbacks;

import com.blog.reader.view.contract.SelectedPostView;

import retrofit2.Call;

public interface DeleteCallback {

    void loadPost(final SelectedPostView view, Call call, String postId);
}
