package com.blog.reader.view.callback;

/**
 * One abstract method, so a lambda can implement it.
 */
public interface ActionCallback {

    /**
     * Called when the action has completed
     */
    void onActionCompleted();
}
