package com.blog.reader.presenter;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.DeleteCallback;
import com.blog.reader.data.ApiModule;
import com.blog.reader.data.ReaderState;
import com.blog.reader.model.recentpost.SelectedPost;
import com.blog.reader.splash.ImageHelper;
import com.blog.reader.util.Logger;
import com.blog.reader.view.contract.SelectedPostView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one post by id, records its URL in the reader state, and hands the response body to the
 * view.
 */
public final class PostPresenter implements DeleteCallback {
    ReaderState postStore;
    ApiModule.BlogService postApi;


    /**
     * Fields are filled by the application component here, before loadPost can run.
     */
    public PostPresenter() {

        ReiseuhuApplication.getComponent().inject(this);
    }



    @Override
    public void loadPost(final SelectedPostView view, Call call, String postId ) {

        // A value from generateUniqueId() is passed as the first request argument on every load.
        String timestamp = ImageHelper.generateUniqueId();

        // Calling loadPost() using clone() with Callback
        postApi.getPost(timestamp, postId).clone().enqueue(new Callback<SelectedPost>() {

            @Override
            public void onResponse(Call<SelectedPost> responseCall, Response<SelectedPost> response) {
                if (response.isSuccess()) {
                    Logger.logTagged("API", "loadPost() | " + "Success");
                    SelectedPost post = response.body();
                    // The store is updated only when the body and its inner post are both present.
                    // The view is still given the body even when it is null.
                    if (postStore != null && post != null && post.getPost() != null) {
                        postStore.setPostUrl(post.getPost().getUrl());
                    }

                    view.showSelectedPost(post);
                }
            }

            @Override
            public void onFailure(Call<SelectedPost> responseCall, Throwable error) {
                Logger.logTagged("API", "loadPost() | Failure " + error.getMessage());
                view.showMessage(error.getMessage());
            }

        });

    }



}
