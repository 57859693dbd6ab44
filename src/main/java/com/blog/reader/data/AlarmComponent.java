/*
 * Holds the in-memory state of the travel alarm screens: the user's alarm list and selected alarm,
 * the search query strings, and lookup lists for departures, destinations, IBE entries and prices.
 * Lookup lists are filled through setters, or by initPrices for prices. The name and id helpers
 * then map between display labels and the term ids or IBE ids behind them, each by a linear scan
 * that returns the first match. addOrUpdateTravelAlarm and removeTravelAlarm change the alarm list
 * in place, and shouldLoadOrRefreshTravelAlarmList uses the recorded retrieve time to decide when
 * a new fetch is due.
 */
package com.blog.reader.data;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.model.DepartureOrDestination;
import com.blog.reader.model.IbeDestinationOrDeparture;
import com.blog.reader.model.Location;
import com.blog.reader.model.Price;
import com.blog.reader.model.ReiseuhuDevice;
import com.blog.reader.model.TravelAlarm;
import com.blog.reader.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AlarmComponent {

    private ReiseuhuDevice device;
    /**
     * Null until setTravelAlarms or the first addOrUpdateTravelAlarm. The add path creates the
     * list when it is missing, but removeTravelAlarm iterates it directly, so the list must
     * already be set.
     */
    private List<TravelAlarm> travelAlarms;
    /**
     * Set this before calling removeTravelAlarm, which removes the alarm whose id equals this
     * value.
     */
    private int selectedAlarmId;
    private TravelAlarm selectedTravelAlarm;

    private int scrollPosition = 0;

    /**
     * Epoch milliseconds of the last list fetch, compared against System.currentTimeMillis. A
     * value of 0 means the list was never retrieved, which forces a load.
     */
    private long travelAlarmsRetrieveTime = 0;

    private int filterCount = 0;

    private String priceQuery = "";

    private Location departureLocation;
    private Location destinationLocation;
    /**
     * Built by initPrices. getPriceLabel iterates it without a null check, so it throws if
     * initPrices never ran.
     */
    private List<Price> prices;
    /**
     * The title helpers return empty lists while these are null, but the id and parent lookups
     * iterate them directly.
     */
    private List<IbeDestinationOrDeparture> ibeDepartures;
    private List<IbeDestinationOrDeparture> ibeDestinations;

    /**
     * The query strings start empty rather than null so the isEmpty checks in the two search-query
     * methods never meet null; setting one to null makes those checks throw.
     */
    private String departureQuery = "";
    private String destinationQuery = "";
    private String dateQuery = "";
    private String filterSummary = "";

    private boolean searchChanged = false;
    private boolean alarmCreated = false;

    /**
     * Returns a new object with every field at its default; nothing from this instance is carried
     * over. BroadcastModule calls it on each get.
     */
    AlarmComponent newInstance() {
        return new AlarmComponent();
    }

    public Location getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(Location departureLocation) {
        this.departureLocation = departureLocation;
    }

    public Location getDestinationLocation() {
        return destinationLocation;
    }

    public void setDestinationLocation(Location destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    /**
     * Builds 30 price steps from 100 to 3000 in steps of 100, since (3000 - 100) / 100 + 1 = 30.
     * The list is rebuilt only while it is null or empty, so repeated calls keep the existing
     * list. It needs the application component and its context to be available for the label
     * resource.
     */
    public void initPrices() {
        if (prices == null || prices.isEmpty()) {
            prices = new ArrayList<>();
            for (int i = 100; i <= 3000; i += 100) {
                Price price = new Price();
                price.setPrice(i);
                // Locale.US fixes number formatting to US rules whatever the device locale; the
                // amount i is the only format argument.
                price.setPricePerPerson(String.format(Locale.US, ReiseuhuApplication.getComponent().getContext().getString(R.string.alarm_price_pattern), i));
                prices.add(price);
            }
        }
    }

    /**
     * Returns names in the same order as the location's destinations. When the location or its
     * list is missing or empty, the result is an empty list, never null.
     */
    public List<String> getDestinationNames() {
        List<String> items = new ArrayList<>();

        if (destinationLocation != null && destinationLocation.getDestinations() != null && !destinationLocation.getDestinations().isEmpty()) {
            for (DepartureOrDestination destination : destinationLocation.getDestinations()) {
                items.add(destination.getName());
            }
        }

        return items;
    }

    /**
     * Works like getDestinationNames, but over the departure location's departures.
     */
    public List<String> getDepartureNames() {
        List<String> items = new ArrayList<>();

        if (departureLocation != null && departureLocation.getDepartures() != null && !departureLocation.getDepartures().isEmpty()) {
            for (DepartureOrDestination departure : departureLocation.getDepartures()) {
                items.add(departure.getName());
            }
        }

        return items;
    }

    /**
     * Copies the per-person labels in price order, so the result is empty before initPrices has
     * run. The local list shadows the prices field, which is read through priceItems.
     */
    public List<String> getPriceLabels() {
        final List<String> prices = new ArrayList<>();
        final List<Price> priceItems = this.prices;

        if (priceItems != null) {
            for (Price price : priceItems) {
                prices.add(price.getPricePerPerson());
            }
        }

        return prices;
    }

    /**
     * Returns the name of the first destination whose term id equals termId, or an empty string
     * when none does. Unlike getDestinationNames it has no null guards, so destinationLocation and
     * its destination list must be set.
     */
    public String getDestinationName(String termId) {
        for (DepartureOrDestination destination : destinationLocation.getDestinations()) {
            if (destination.getTermId().equals(termId)) {
                return destination.getName();
            }
        }

        return "";
    }

    /**
     * Departure counterpart of getDestinationName; departureLocation and its departure list must
     * be set.
     */
    public String getDepartureName(String termId) {
        for (DepartureOrDestination departure : departureLocation.getDepartures()) {
            if (departure.getTermId().equals(termId)) {
                return departure.getName();
            }
        }

        return "";
    }

    /**
     * Maps a numeric price back to its label. For example, 300 returns the third entry's label,
     * while 250 is not one of the 100-step values and returns an empty string.
     */
    public String getPriceLabel(int price) {
        for (Price priceItem : prices) {
            if (priceItem.getPrice() == price) {
                return priceItem.getPricePerPerson();
            }
        }

        return "";
    }

    /**
     * Reverse of getDepartureName. It finds the first departure with exactly this name and parses
     * that departure's term id with Integer.valueOf, so a non-numeric term id throws
     * NumberFormatException. It returns -1 when no name matches.
     */
    public int getDepartureTermId(String name) {
        for (DepartureOrDestination departure : departureLocation.getDepartures()) {
            if (departure.getName().equals(name)) {
                return Integer.valueOf(departure.getTermId());
            }
        }

        return -1;
    }

    /**
     * Destination counterpart of getDepartureTermId; it also returns -1 when no name matches.
     */
    public int getDestinationTermId(String name) {
        for (DepartureOrDestination destination : destinationLocation.getDestinations()) {
            if (destination.getName().equals(name)) {
                return Integer.valueOf(destination.getTermId());
            }
        }

        return -1;
    }

    /**
     * A destVersusDeparture of 1 searches the IBE destinations; any other value searches the
     * departures. Both titles are trimmed before comparing. An element with a matching title but a
     * null parent id is skipped, so a later element with the same title can still match; the
     * result is an empty string if none does.
     */
    public String getParentId(String title, int destVersusDeparture) {
        List<IbeDestinationOrDeparture> destinationsOrDepartures = 1 == destVersusDeparture ? ibeDestinations : ibeDepartures;

        for (IbeDestinationOrDeparture element : destinationsOrDepartures) {
            if (element.getTitle().trim().equals(title.trim()) && element.getParentId() != null) {
                return element.getParentId();
            }
        }

        return "";
    }

    /**
     * Matches alarms by travel alarm id with a linear scan, where index counts the alarms before
     * the match. A match is replaced at the same position, which keeps the list order: with ids
     * [A, B, C], an incoming B is written to index 1. An unknown id is appended, and a null list
     * is created first.
     */
    public void addOrUpdateTravelAlarm(TravelAlarm alarm) {
        boolean changed = false;
        int index = 0;

        if (travelAlarms != null) {
            for (TravelAlarm oldAlarm : travelAlarms) {
                if (oldAlarm.getTravelAlarmId().equals(alarm.getTravelAlarmId())) {
                    changed = true;
                    break;
                }

                index++;
            }
        }

        if (changed) {
            Logger.logTagged("API", "addOrUpdateTravelAlarm() | update item with index = " + index);
            travelAlarms.set(index, alarm);
        } else {
            Logger.logTagged("API", "addOrUpdateTravelAlarm() | add item");

            if (travelAlarms == null) {
                travelAlarms = new ArrayList<>();
            }

            travelAlarms.add(alarm);
        }

        Logger.logTagged("API", "addOrUpdateTravelAlarm() changed!");
    }

    /**
     * Removes the first alarm whose id equals selectedAlarmId and does nothing when there is no
     * match. Requires the alarm list to be set.
     */
    public void removeTravelAlarm() {
        boolean changed = false;
        int index = 0;

        for (TravelAlarm alarm : travelAlarms) {
            if (alarm.getTravelAlarmId().equals(selectedAlarmId)) {
                changed = true;
                break;
            }

            index++;
        }

        if (changed) {
            // index is an int, so this calls List.remove(int) and removes the alarm at the
            // position found by the scan above.
            travelAlarms.remove(index);
        }
    }

    /**
     * Returns true when no retrieve time is recorded or the last fetch is at least 5 minutes old.
     * Minutes are truncated, so 4 min 59 s gives 4 and returns false, while exactly 5 min returns
     * true. If the clock is set back below the retrieve time, the difference is negative and the
     * method also returns false.
     */
    public boolean shouldLoadOrRefreshTravelAlarmList() {
        if (travelAlarmsRetrieveTime != 0) {
            long diff = System.currentTimeMillis() - travelAlarmsRetrieveTime;

            int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(diff);

            Logger.logTagged("API", "shouldLoadOrRefreshTravelAlarmList() | minutes diff = " + minutes);

            // no refresh while the list is less than 5 minutes old
            if (minutes < 5) {
                return false;
            }

        } else {
            Logger.logTagged("API", "shouldLoadOrRefreshTravelAlarmList() | mTravelAlarmsRetrieveTime = 0L");
        }

        return true;
    }

    /**
     * The price query, the filter count and the search-changed flag are not checked.
     */
    public boolean hasSearchQuery() {
        return !departureQuery.isEmpty() || !destinationQuery.isEmpty() || !filterSummary.isEmpty() ||
                !dateQuery.isEmpty();
    }

    /**
     * Resets every query, including price, sets the filter count back to 0 and clears the
     * search-changed flag.
     */
    public void clearSearch() {
        departureQuery = "";
        destinationQuery = "";
        dateQuery = "";
        filterSummary = "";
        priceQuery = "";
        filterCount = 0;
        searchChanged = false;
    }

    /**
     * Checks the same four strings as hasSearchQuery, only in another order, so the two methods
     * always agree.
     */
    public boolean hasAnySearchQuery() {
        return !departureQuery.isEmpty() || !destinationQuery.isEmpty() || !dateQuery.isEmpty() ||
                !filterSummary.isEmpty();
    }

    /**
     * Returns the IBE destination titles in order and untrimmed, or an empty list while the list
     * is unset or empty.
     */
    public List<String> getIbeDestinationTitles() {
        List<String> titles = new ArrayList<>();
        if (ibeDestinations != null) {
            if (!ibeDestinations.isEmpty()) {
                for (IbeDestinationOrDeparture destination : ibeDestinations) {
                    titles.add(destination.getTitle());
                }
            }
        }

        return titles;
    }

    public List<String> getIbeDepartureTitles() {
        List<String> titles = new ArrayList<>();
        if (ibeDepartures != null) {
            if (!ibeDepartures.isEmpty()) {
                for (IbeDestinationOrDeparture departure : ibeDepartures) {
                    titles.add(departure.getTitle());
                }
            }
        }

        return titles;
    }

    /**
     * Compares titles exactly, without the trimming that getIbeDestinationId applies.
     * ibeDepartures must be set. Returns the first match's id, or an empty string.
     */
    public String getIbeDepartureId(String title) {
        for (IbeDestinationOrDeparture element : ibeDepartures) {
            if (element.getTitle().equals(title)) {
                return element.getId();
            }
        }
        return "";
    }

    /**
     * Trims both titles before comparing, so leading or trailing spaces on either side still
     * match. ibeDestinations must be set.
     */
    public String getIbeDestinationId(String title) {
        for (IbeDestinationOrDeparture element : ibeDestinations) {
            if (element.getTitle().trim().equals(title.trim())) {
                return element.getId();
            }
        }
        return "";
    }

    public ReiseuhuDevice getDevice() {
        return device;
    }

    public void setDevice(ReiseuhuDevice device) {
        this.device = device;
    }

    public List<TravelAlarm> getTravelAlarms() {
        return travelAlarms;
    }

    /**
     * Stores the given list itself, so later adds, updates and removals change that same list,
     * which therefore has to be modifiable.
     */
    public void setTravelAlarms(List<TravelAlarm> travelAlarms) {
        this.travelAlarms = travelAlarms;
    }

    public int getSelectedAlarmId() {
        return selectedAlarmId;
    }

    public void setSelectedAlarmId(int selectedAlarmId) {
        this.selectedAlarmId = selectedAlarmId;
    }

    public TravelAlarm getSelectedTravelAlarm() {
        return selectedTravelAlarm;
    }

    public void setSelectedTravelAlarm(TravelAlarm selectedTravelAlarm) {
        this.selectedTravelAlarm = selectedTravelAlarm;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    /**
     * Takes epoch milliseconds, as from System.currentTimeMillis. Passing 0 makes the next refresh
     * check return true.
     */
    public void setTravelAlarmsRetrieveTime(long travelAlarmsRetrieveTime) {
        this.travelAlarmsRetrieveTime = travelAlarmsRetrieveTime;
    }

    public int getFilterCount() {
        return filterCount;
    }

    public void setFilterCount(int filterCount) {
        this.filterCount = filterCount;
    }

    public String getPriceQuery() {
        return priceQuery;
    }

    public void setPriceQuery(String priceQuery) {
        this.priceQuery = priceQuery;
    }

    public String getDepartureQuery() {
        return departureQuery;
    }

    public void setDepartureQuery(String departureQuery) {
        this.departureQuery = departureQuery;
    }

    public String getDestinationQuery() {
        return destinationQuery;
    }

    public void setDestinationQuery(String destinationQuery) {
        this.destinationQuery = destinationQuery;
    }

    public String getDateQuery() {
        return dateQuery;
    }

    public void setDateQuery(String dateQuery) {
        this.dateQuery = dateQuery;
    }

    public String getFilterSummary() {
        return filterSummary;
    }

    public void setFilterSummary(String filterSummary) {
        this.filterSummary = filterSummary;
    }

    public boolean isSearchChanged() {
        return searchChanged;
    }

    public void setSearchChanged(boolean searchChanged) {
        this.searchChanged = searchChanged;
    }

    public boolean isAlarmCreated() {
        return alarmCreated;
    }

    public void setIbeDestinations(List<IbeDestinationOrDeparture> ibeDestinations) {
        this.ibeDestinations = ibeDestinations;
    }

    public List<IbeDestinationOrDeparture> getIbeDepartures() {
        return ibeDepartures;
    }

    public void setIbeDepartures(List<IbeDestinationOrDeparture> ibeDepartures) {
        this.ibeDepartures = ibeDepartures;
    }
}
