/*
 * Presenter for an Object-typed view that keeps an EventCallback repository and passes onStart,
 * onStop and onDestroy straight to the empty hooks in BasePresenterImpl.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.callbacks.EventCallback;
import com.blog.reader.presenter2.SettingsPresenter;

public final class SettingsPresenterImpl
        extends BasePresenterImpl<Object>
        implements SettingsPresenter {

    private final EventCallback repository;

    public SettingsPresenterImpl(EventCallback repository) {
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
