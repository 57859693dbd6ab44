package com.blog.reader.presenter2;

import com.blog.reader.view.contract.ItemsView;

/**
 * Adds a full load and a numbered page load to the lifecycle.
 */
public interface BookingPresenter extends BasePresenter<ItemsView> {

    void loadData();

    void loadPage(int pageNumber);
}
