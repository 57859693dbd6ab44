package com.blog.reader.presenter2;

import com.blog.reader.view.contract.ItemListView;

public interface FlightSearchPresenter extends BasePresenter<ItemListView> {

    void loadFlightOptions();

    /**
     * The implementation reads these as country ids, resort ids, start and end.
     */
    void searchFlights(String searchQuery,
                       String category,
                       String arguments,
                       String direction);

}
