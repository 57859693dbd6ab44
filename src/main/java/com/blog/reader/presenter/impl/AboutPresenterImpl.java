/*
 * Presenter for an Object-typed view that keeps a SimpleCallback repository and passes onStart,
 * onStop and onDestroy straight to the empty hooks in BasePresenterImpl.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.callbacks.SimpleCallback;
import com.blog.reader.presenter2.AboutPresenter;

public final class AboutPresenterImpl
        extends BasePresenterImpl<Object>
        implements AboutPresenter {

    private final SimpleCallback repository;

    public AboutPresenterImpl(SimpleCallback repository) {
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
