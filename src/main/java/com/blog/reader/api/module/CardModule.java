/*
 * Builds a new SignalPresenter to act as SignalCallback and a DataProvider that produces
 * LoginPresenterImpl objects bound to a supplied callback; CardModuleFactory and
 * CardPresenterFactory call these.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.SignalCallback;
import com.blog.reader.presenter.SignalPresenter;
import com.blog.reader.presenter2.LoginPresenter;
import com.blog.reader.presenter.impl.LoginPresenterImpl;
import com.blog.reader.loader.DataProvider;

public final class CardModule {

    public SignalCallback createCallback() {
        return new SignalPresenter();
    }

    /**
     * Every create() returns a new LoginPresenterImpl, but all of them share the callback captured
     * here.
     */
    public DataProvider<LoginPresenter> createCardPresenter(final SignalCallback callback) {
        return new DataProvider<LoginPresenter>() {
            @Override
            public LoginPresenter create() {
                return new LoginPresenterImpl(callback);
            }
        };
    }
}
