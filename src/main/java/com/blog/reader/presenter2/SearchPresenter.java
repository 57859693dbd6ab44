/*
 * Adds loading search options and a ten-field search form to the EditAlarmView lifecycle; the
 * implementation renames the parameters but keeps their order.
 */
package com.blog.reader.presenter2;

import com.blog.reader.view.contract.EditAlarmView;

public interface SearchPresenter extends BasePresenter<EditAlarmView> {

    void loadSearchOptions();

    void search(String destination,
                String departureFrom,
                String departureDate,
                String arrivalDate,
                String boardType,
                int pax,
                int childrenCount,
                int[] childrenAges,
                int stars,
                String hotelTransfer);

}
