/*
 * Items screen contract with show/hide progress, a title and messages.
 */
package com.blog.reader.view.contract;

public interface ItemsView {
    void showProgress();

    void hideProgress();

    void showTitle(String title);

    void showMessage(String message);
}
