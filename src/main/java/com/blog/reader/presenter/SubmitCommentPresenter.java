/*
 * Posts a blog comment through BlogService and reports the outcome to an AlarmsView. The callback
 * treats a reply whose status reads "pending" as accepted. For anything else it shows an error
 * string looked up through the injected application.
 */
package com.blog.reader.presenter;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.CreateCallback;
import com.blog.reader.data.ApiModule.BlogService;
import com.blog.reader.model.recentpost.CommentResponse;
import com.blog.reader.splash.ImageHelper;
import com.blog.reader.util.Logger;
import com.blog.reader.view.contract.AlarmsView;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubmitCommentPresenter implements CreateCallback {

    @Inject ReiseuhuApplication application;
    @Inject BlogService blogApi;

    public SubmitCommentPresenter(){
        ReiseuhuApplication.getComponent().inject(this);
    }

    @Override
    public void submitComment(final AlarmsView view, Call call, final String name, String content, String postId, String parent) {

        String token = ImageHelper.generateUniqueId();

        // The call is cloned before enqueueing so a fresh request runs each time. name, content,
        // postId and parent pass through unchanged, alongside a newly generated token.
        blogApi.submitComment(token, name, content, postId, parent).clone().enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                // A non-2xx response reaches neither view method, so the view is left as it was.
                if(response.isSuccess()) {
                    Logger.logTagged("API", "submitComment() | Success");

                    CommentResponse commentResponse = response.body();

                    // The status is lowercased before comparing, so "Pending" or "PENDING" count
                    // as submitted. A null status, or any other value such as "approved", shows
                    // the error text.
                    if(commentResponse.getStatus() != null && commentResponse.getStatus().toLowerCase().equals("pending")){
                        view.showCommentSubmitted();
                    } else {
                        view.showTitle(application.getString(R.string.something_went_wrong_text));
                    }

                }
            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                Logger.logTagged("API", "submitComment() | Failure");

                // The throwable's message is shown directly and may be null.
                view.showTitle(t.getMessage());
            }
        });

    }
}
