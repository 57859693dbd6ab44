package com.blog.reader.view.contract;

/**
 * Alarms screen contract: show the alarms, and set the title.
 */
public interface AlarmsView {
    void showAlarms();

    void showTitle(String title);
}
