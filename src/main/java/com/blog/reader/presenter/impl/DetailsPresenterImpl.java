/*
 * Presenter for a SelectedPostView that passes a post id to a DeleteCallback repository's loadPost
 * along with the view and call. detachView clears the view and then cancels call if it is
 * non-null, while onDestroy only runs the empty base hook.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.callbacks.DeleteCallback;
import com.blog.reader.presenter2.DetailsPresenter;
import com.blog.reader.view.contract.SelectedPostView;

import retrofit2.Call;

/**
 * Loads post details by id and cancels the request on detach.
 */
public final class DetailsPresenterImpl
        extends BasePresenterImpl<SelectedPostView>
        implements DetailsPresenter {

    private final DeleteCallback repository;

    private Call call;

    public DetailsPresenterImpl(DeleteCallback repository) {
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
        // Super runs first, so the view is already null by the time the cancel happens.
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
    public void loadDetails(String postId) {
        repository.loadPost(getView(), call, postId);
    }
}
