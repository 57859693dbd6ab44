package com.blog.reader.view.contract;

/**
 * Alarms screen contract: report the submitted comment, and set the title.
 */
public interface AlarmsView {
    void showCommentSubmitted();

    void showTitle(String title);
}
