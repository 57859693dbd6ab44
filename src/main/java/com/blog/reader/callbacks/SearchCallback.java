package com.blog.reader.callbacks;

import com.blog.reader.view.contract.ItemListView;

import java.util.Map;

import retrofit2.Call;

public interface SearchCallback {

    /**
     * options is a raw Map and result a raw Call, so both are untyped.
     */
    void onSearchResult(final ItemListView view, final Call result, int total, int page, Map options);

    void onSearchLoaded(final Call itemListCall, final ItemListView view);
}
