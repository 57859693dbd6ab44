/*
 * Presenter for an Object-typed view that keeps a VoidCallback repository and passes onStart,
 * onStop and onDestroy straight to the empty hooks in BasePresenterImpl.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.callbacks.VoidCallback;
import com.blog.reader.presenter2.ProfilePresenter;

public final class ProfilePresenterImpl
        extends BasePresenterImpl<Object>
        implements ProfilePresenter {

    private final VoidCallback repository;

    public ProfilePresenterImpl(VoidCallback repository) {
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
