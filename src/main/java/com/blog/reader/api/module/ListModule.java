/*
 * Builds a new TickPresenter as TickCallback and a DataProvider that creates MapPresenterImpl
 * objects around a given callback; ListModuleFactory and ListPresenterFactory call these.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.TickCallback;
import com.blog.reader.presenter.TickPresenter;
import com.blog.reader.presenter2.MapPresenter;
import com.blog.reader.presenter.impl.MapPresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class ListModule {

    public TickCallback createCallback() {
        return new TickPresenter();
    }

    /**
     * Every MapPresenterImpl from create() shares the callback captured here.
     */
    public DataProvider<MapPresenter> createListPresenter(final TickCallback callback) {
        return new DataProvider<MapPresenter>() {
            @Override
            public MapPresenter create() {
                return new MapPresenterImpl(callback);
            }
        };
    }
}
