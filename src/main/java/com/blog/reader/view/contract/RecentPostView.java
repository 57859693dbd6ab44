/*
 * Recent-post screen contract: show a post, with or without a title, report a created alarm,
 * paging state, title and messages.
 */
package com.blog.reader.view.contract;

import com.blog.reader.model.recentpost.RecentPost;

public interface RecentPostView {
    void showRecentPost(RecentPost recentPost);

    void showRecentPostWithTitle(RecentPost recentPost, String title);

    void showAlarmCreated();

    void showLoadingMore();

    void showNoMorePosts();

    void showTitle(String title);

    void showMessage(String message);
}
