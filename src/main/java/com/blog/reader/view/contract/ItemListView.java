/*
 * Screen contract for an item list: progress toggling, title and messages.
 */
package com.blog.reader.view.contract;

public interface ItemListView {
    void showProgress();

    void hideProgress();

    void showTitle(String title);

    void showMessage(String message);
}
