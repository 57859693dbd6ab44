package com.blog.reader.callbacks;

import com.blog.reader.view.contract.ItemsView;

import retrofit2.Call;

public interface ItemsCallback {

    /**
     * onPageLoaded also passes the page number with the raw Call and view.
     */
    void onItemsLoaded(final Call itemListCall, final ItemsView view);

    void onPageLoaded(final Call next, final int page, final ItemsView view);
}
