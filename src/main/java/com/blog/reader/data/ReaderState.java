/*
 * Mutable holder of reader state read and written through plain getters and setters: two
 * RecentPost results, the home config, the current post id, URL and reply target, a list position,
 * tab index, web view mode, logo coordinates and two flags. Nothing validates values or
 * synchronizes access, and newState() hands ReaderStateFactory a fresh instance with default
 * values.
 */
package com.blog.reader.data;

import com.blog.reader.model.recentpost.HomeConfig;
import com.blog.reader.model.recentpost.RecentPost;

public class ReaderState {
    /**
     * latestPost and searchResult are separate fields, so storing a search result never replaces
     * the latest posts.
     */
    private RecentPost latestPost;
    private HomeConfig homeConfig;
    private RecentPost searchResult;
    /**
     * postId, parentCommentId and postUrl stay null until their setters run.
     */
    private String postId;
    private String parentCommentId;
    private String postUrl;
    /**
     * lastVisiblePosition starts at 0 and webViewMode at 1. tabPosition stays 0 until it is set.
     */
    private int lastVisiblePosition = 0;
    private int webViewMode = 1;
    private int tabPosition;

    /**
     * Both flags start false and change only through their setters.
     */
    private boolean fromNotification = false;
    private boolean loading = false;


    public boolean isLoading() { return loading; }
    public void setLoading(boolean loading) { this.loading = loading;  }
    /**
     * Package-private and unaffected by this object's fields: each call returns a new instance
     * with lastVisiblePosition 0, webViewMode 1 and everything else at its default.
     */
    ReaderState newState() { return new ReaderState(); }

    public RecentPost getLatestPost() { return latestPost; }
    public void setLatestPost(RecentPost latestPost) { this.latestPost = latestPost; }
    public RecentPost getSearchResult() { return searchResult; }
    public void setSearchResult(RecentPost searchResult) { this.searchResult = searchResult; }

    public String getPostId() { return postId; }
    public void setPostId(String postId) {
        this.postId = postId;
    }
    /**
     * The id of the comment that a new comment answers, or null for a comment on the post itself.
     */
    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public int getLastVisiblePosition() { return lastVisiblePosition; }
    /**
     * No range check: any int, even a negative one, is stored as given.
     */
    public void setLastVisiblePosition(int lastVisiblePosition) { this.lastVisiblePosition = lastVisiblePosition; }
    public boolean isFromNotification() { return fromNotification; }
    public void setFromNotification(boolean fromNotification) { this.fromNotification = fromNotification; }
    /**
     * logoX and logoY start at 0 and have only setters here.
     */
    private float logoX;
    private float logoY;

    public void setHomeConfig(HomeConfig config) {
        this.homeConfig = config;
    }
    public void setLogoX(float logoX) {
        this.logoX = logoX;
    }

    public void setLogoY(float logoY) {
        this.logoY = logoY;
    }

    public int getWebViewMode() {
        return webViewMode;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
