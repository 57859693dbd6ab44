/*
 * Builds a new RecentPostsPresenter as InfoCallback and a DataProvider of PostListPresenterImpl
 * objects; ItemModuleFactory and ItemPresenterFactory reach these methods.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.InfoCallback;
import com.blog.reader.presenter.RecentPostsPresenter;
import com.blog.reader.presenter2.PostListPresenter;
import com.blog.reader.presenter.impl.PostListPresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class ItemModule {

    public InfoCallback createCallback() {
        return new RecentPostsPresenter();
    }

    /**
     * The captured callback is shared by every PostListPresenterImpl that create() returns.
     */
    public DataProvider<PostListPresenter> createItemPresenter(final InfoCallback callback) {
        return new DataProvider<PostListPresenter>() {
            @Override
            public PostListPresenter create() {
                return new PostListPresenterImpl(callback);
            }
        };
    }
}
