/*
 * Adds submitting a comment, given name, content, post id and parent, to the AlarmsView lifecycle.
 */
package com.blog.reader.presenter2;

import com.blog.reader.view.contract.AlarmsView;

public interface PostSearchPresenter extends BasePresenter<AlarmsView> {

    void submitComment(String name,
                String content,
                String postId,
                String parent);

}
