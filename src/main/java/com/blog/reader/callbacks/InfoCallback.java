package com.blog.reader.callbacks;

import com.blog.reader.view.contract.RecentPostView;

import java.util.Map;

import retrofit2.Call;

/**
 * All three methods take a RecentPostView, and filters is a raw Map with untyped keys and values.
 */
public interface InfoCallback {

    void loadRecentPosts(RecentPostView view, Call call, int page, int loadType);

    void searchPosts(RecentPostView view, Call call, int page, int loadType, String query);

    void createTravelAlarm(Call call, int deviceId, String name, Map filters, int level, RecentPostView view);
}
