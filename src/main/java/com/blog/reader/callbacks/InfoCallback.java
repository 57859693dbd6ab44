package com.blog.reader.callbacks;

import com.blog.reader.view.contract.RecentPostView;

import java.util.Map;

import retrofit2.Call;

/**
 * All three methods take a RecentPostView, and kvp is a raw Map with untyped keys and values.
 */
public interface InfoCallback {

    void onInfoLoaded(RecentPostView view, Call infoItemListCall, int size, int limit);

    void onInfoUpdated(RecentPostView view, Call infoItemListCall, int id, int level, String name);

    void onInfoPosted(Call created, int id, String name, Map kvp, int level, RecentPostView view);
}
