/*
 * Declares submitting a comment by name, content, post id and parent.
 */
package com.blog.reader.callbacks;

import com.blog.reader.view.contract.AlarmsView;

import retrofit2.Call;

public interface CreateCallback {

    void submitComment(final AlarmsView view, Call call, String name, String content, String postId, String parent);
}
