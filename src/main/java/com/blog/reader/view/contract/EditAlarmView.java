package com.blog.reader.view.contract;

/**
 * Alarm edit contract; showError is kept apart from showSearchResult.
 */
public interface EditAlarmView {
    void showSearchOptions();

    void showTitle(String title);

    void showSearchResult(String url);

    void showError(String message);
}
