/*
 * Builds the two bindings that BlogClientFactory and BlogPresenterFactory expose: a new
 * TravelAlarmItemsPresenter as ResultCallback, and a DataProvider that makes HomePresenterImpl
 * objects.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.ResultCallback;
import com.blog.reader.presenter.TravelAlarmItemsPresenter;
import com.blog.reader.presenter2.HomePresenter;
import com.blog.reader.presenter.impl.HomePresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class BlogModule {
    public ResultCallback createCallback() {
        return new TravelAlarmItemsPresenter();
    }

    /**
     * The callback is captured once, so every create() returns a new HomePresenterImpl sharing
     * that one instance.
     */
    public DataProvider<HomePresenter> createBlogPresenter(final ResultCallback callback) {
        return new DataProvider<HomePresenter>() {

            @Override
            public HomePresenter create() {
                return new HomePresenterImpl(callback);
            }
        };
    }
}
