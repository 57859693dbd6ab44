package com.blog.reader.presenter2;

import com.blog.reader.view.contract.SelectedPostView;

public interface DetailsPresenter extends BasePresenter<SelectedPostView> {

    /**
     * The implementation forwards the post id even when no view is attached.
     */
    void loadDetails(String postId);

}
