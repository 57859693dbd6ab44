package com.blog.reader.data;

import com.blog.reader.model.recentpost.HomeConfig;
import com.blog.reader.model.recentpost.RecentPost;

/**
 * Mutable holder for posts, filters, paging and loading flags. It has no synchronization, so it
 * must be used from one thread at a time.
 */
public class ReaderState {
    private RecentPost latestPost;
    private HomeConfig homeConfig;
    private RecentPost featuredPost;
    private String searchQuery;
    private String district;
    private String departure;
    /**
     * page starts at 0 and pageSize at 1. count stays 0 until it is set.
     */
    private int page = 0;
    private int pageSize = 1;
    private int count;

    private boolean refreshing = false;
    private boolean loading = false;


    public boolean isLoading() { return loading; }
    public void setLoading(boolean loading) { this.loading = loading;  }
    /**
     * Returns a blank instance, and none of this object's fields are copied. ReaderStateFactory
     * relies on this.
     */
    ReaderState newState() { return new ReaderState(); }

    public RecentPost getLatestPost() { return latestPost; }
    public void setLatestPost(RecentPost latestPost) { this.latestPost = latestPost; }
    public RecentPost getFeaturedPost() { return featuredPost; }
    public void setFeaturedPost(RecentPost featuredPost) { this.featuredPost = featuredPost; }

    public String getSearchQuery() { return searchQuery; }
    public void setSearchQuery(String search) {
        this.searchQuery = search;
    }
    /**
     * The region value is stored in the district field.
     */
    public String getRegion() {
        return district;
    }

    public void setRegion(String district) {
        this.district = district;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public boolean isRefreshing() { return refreshing; }
    public void setRefreshing(boolean refreshing) { this.refreshing = refreshing; }
    /**
     * scale and offset start at 0 and have only setters here.
     */
    private float scale;
    private float offset;

    public void setHomeConfig(HomeConfig config) {
        this.homeConfig = config;
    }
    public void setScale(float currentScaleFactor) {
        this.scale = currentScaleFactor;
    }

    public void setOffset(float newOffset) {
        this.offset = newOffset;
    }

    public int getWebViewMode() {
        return pageSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
