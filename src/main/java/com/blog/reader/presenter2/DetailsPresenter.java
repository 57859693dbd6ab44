package com.blog.reader.presenter2;

import com.blog.reader.view.contract.SelectedPostView;

public interface DetailsPresenter extends BasePresenter<SelectedPostView> {

    /**
     * The implementation forwards the slug even when no view is attached.
     */
    void loadDetails(String postSlug);

}
