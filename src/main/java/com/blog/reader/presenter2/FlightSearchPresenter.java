package com.blog.reader.presenter2;

import com.blog.reader.view.contract.ItemListView;

public interface FlightSearchPresenter extends BasePresenter<ItemListView> {

    void loadLocations();

    /**
     * The implementation reads these as destination id, departure id, travel period id and maximum
     * price.
     */
    void searchPosts(String destinationId,
                       String departureId,
                       String travelPeriodId,
                       String priceMax);

}
