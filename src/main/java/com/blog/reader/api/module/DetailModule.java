/*
 * Builds a new DestinationsPresenter as SearchCallback and a DataProvider that turns out
 * FlightSearchPresenterImpl objects around a supplied callback; DetailModuleFactory and
 * DetailPresenterFactory call these.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.SearchCallback;
import com.blog.reader.presenter.DestinationsPresenter;
import com.blog.reader.presenter2.FlightSearchPresenter;
import com.blog.reader.presenter.impl.FlightSearchPresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class DetailModule {

    public SearchCallback createCallback() {
        return new DestinationsPresenter();
    }

    /**
     * The callback is captured once, so each create() gives a new FlightSearchPresenterImpl that
     * shares it.
     */
    public DataProvider<FlightSearchPresenter> createDetailPresenter(final SearchCallback callback) {
        return new DataProvider<FlightSearchPresenter>() {
            @Override
            public FlightSearchPresenter create() {
                return new FlightSearchPresenterImpl(callback);
            }
        };
    }
}
