/*
 * Keeps the view from attachView until detachView nulls it; the other lifecycle hooks do nothing
 * until a subclass overrides them.
 */
package com.blog.reader.presenter.impl;

import com.blog.reader.presenter2.BasePresenter;

public abstract class BasePresenterImpl<V> implements BasePresenter<V> {

    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void onStart(boolean firstStart) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Null before attachView and after detachView.
     */
    public V getView() {
        return view;
    }
}
