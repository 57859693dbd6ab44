/*
 * Builds a new EmptyTravelAlarmPresenter as SimpleCallback and a DataProvider whose create() makes
 * AboutPresenterImpl objects around a given callback.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.SimpleCallback;
import com.blog.reader.presenter.EmptyTravelAlarmPresenter;
import com.blog.reader.presenter2.AboutPresenter;
import com.blog.reader.presenter.impl.AboutPresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class ExtraModule {

    public SimpleCallback createCallback() {
        return new EmptyTravelAlarmPresenter();
    }

    /**
     * Captures the callback once, so every AboutPresenterImpl from this provider shares the same
     * instance.
     */
    public DataProvider<AboutPresenter> createExtraPresenter(final SimpleCallback callback) {
        return new DataProvider<AboutPresenter>() {
            @Override
            public AboutPresenter create() {
                return new AboutPresenterImpl(callback);
            }
        };
    }
}
