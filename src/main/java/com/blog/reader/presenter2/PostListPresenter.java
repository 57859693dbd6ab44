package com.blog.reader.presenter2;

import android.support.v7.widget.LinearLayoutManager;

import com.blog.reader.view.contract.RecentPostView;

public interface PostListPresenter extends BasePresenter<RecentPostView> {

    void loadPage(int loadType);

    void loadPosts();

    void cancelCurrentCall2();

    /**
     * The implementation forwards this string as the query when it loads more search results.
     */
    void handleScrollChange2(LinearLayoutManager layoutManager, String query);

}
