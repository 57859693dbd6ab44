/*
 * Adds paged post loading, travel alarm creation, explicit call cancellation and scroll-driven
 * paging to the RecentPostView lifecycle.
 */
package com.blog.reader.presenter2;

import android.support.v7.widget.LinearLayoutManager;

import com.blog.reader.view.contract.RecentPostView;

public interface PostListPresenter extends BasePresenter<RecentPostView> {

    void loadPage(int loadType);

    void createTravelAlarm();

    void cancelCurrentCall();

    void handleScrollChange(LinearLayoutManager layoutManager, String query);

}
