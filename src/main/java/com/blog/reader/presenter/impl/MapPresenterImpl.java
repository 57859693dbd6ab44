/*
 * Presenter for an Object-typed view that keeps a TickCallback repository and passes onStart,
 * onStop and onDestroy straight to the empty hooks in BasePresenterImpl.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.callbacks.TickCallback;
import com.blog.reader.presenter2.MapPresenter;

public final class MapPresenterImpl
        extends BasePresenterImpl<Object>
        implements MapPresenter {

    private final TickCallback repository;

    public MapPresenterImpl(TickCallback repository) {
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
