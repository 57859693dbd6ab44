/*
 * Screen contract for item detail: progress, title and messages.
 */
package com.blog.reader.view.contract;

public interface ItemDetailView {
    void showProgress();

    void hideProgress();

    void showTitle(String title);

    void showMessage(String message);
}
