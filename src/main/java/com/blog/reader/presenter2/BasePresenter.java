package com.blog.reader.presenter2;

/**
 * Lifecycle contract implemented by every presenter in the app.
 */
public interface BasePresenter<V> {

    /**
     * Implementations keep this view until detachView sets it back to null.
     */
    void attachView(V view);

    void onStart(boolean firstStart);

    void onStop();
    
    void detachView();

    void onDestroy();

}
