package com.blog.reader.callbacks;

import com.blog.reader.view.contract.ItemListView;

import java.util.Map;

import retrofit2.Call;

public interface SearchCallback {

    /**
     * params is a raw Map and call a raw Call, so both are untyped.
     */
    void searchPosts(final ItemListView view, final Call call, int page, int loadType, Map params);

    void loadLocations(final Call call, final ItemListView view);
}
