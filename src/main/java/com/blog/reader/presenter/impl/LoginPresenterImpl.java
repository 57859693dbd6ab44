/*
 * Presenter for an Object-typed view that keeps a SignalCallback repository and passes onStart,
 * onStop and onDestroy straight to the empty hooks in BasePresenterImpl.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.callbacks.SignalCallback;
import com.blog.reader.presenter2.LoginPresenter;

public final class LoginPresenterImpl
        extends BasePresenterImpl<Object>
        implements LoginPresenter {

    private final SignalCallback repository;

    public LoginPresenterImpl(SignalCallback repository) {
        this.repository = repository;
    }

    @Override
    public void onStart(boolean firstStart) {
        super.onStart(firstStart);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
