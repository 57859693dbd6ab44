/*
 * Declares two EditAlarmView operations: requesting a search URL from many search filters, and
 * loading the available search options.
 */
package com.blog.reader.callbacks;

import com.blog.reader.view.contract.EditAlarmView;

import retrofit2.Call;

public interface FormCallback {

    void requestSearchUrl(final EditAlarmView view, Call call, String type, int adults, String children, String dateEarliest, String dateLatest, int minCategory, String minBoard, String transfer, String departureAirports, String regions);

    void loadSearchOptions(Call call, EditAlarmView view);
}
