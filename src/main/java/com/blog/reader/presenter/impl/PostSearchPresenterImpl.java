/*
 * Presenter for an AlarmsView that forwards a comment's name, content, post id and parent to a
 * CreateCallback repository's submitComment, together with the view and call. detachView clears
 * the view and then cancels call if it is non-null; onDestroy only runs the empty base hook.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.callbacks.CreateCallback;
import com.blog.reader.presenter2.PostSearchPresenter;
import com.blog.reader.view.contract.AlarmsView;

import retrofit2.Call;

public final class PostSearchPresenterImpl
        extends BasePresenterImpl<AlarmsView>
        implements PostSearchPresenter {

    private final CreateCallback repository;

    private Call call;

    public PostSearchPresenterImpl(CreateCallback repository) {
        this.repository = repository;
    }

    @Override
    public void onStart(boolean firstStart) {
        super.onStart(firstStart);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void detachView() {
        super.detachView();
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void submitComment(String name,
                       String content,
                       String postId,
                       String parent) {

        // There is no view check here: with nothing attached, null is passed as the view and the
        // repository still receives the comment.
        repository.submitComment(getView(),
                                 call,
                                 name,
                                 content,
                                 postId,
                                 parent);
    }
}
