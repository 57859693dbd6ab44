package com.blog.reader.view.contract;

/**
 * Alarm edit contract; showError is kept apart from showMessage.
 */
public interface EditAlarmView {
    void showEditForm();

    void showTitle(String title);

    void showMessage(String message);

    void showError(String message);
}
