/*
 * Contract for a screen that shows progress and sets its title.
 */
package com.blog.reader.view.contract;

public interface ProgressView {
    void showProgress();

    void showTitle(String title);
}
