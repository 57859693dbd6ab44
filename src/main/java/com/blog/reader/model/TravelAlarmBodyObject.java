/*
 * Holds the values for creating a travel alarm. Departure, price ceiling and travel period are
 * Strings, while the travel id, destination and both flags are ints. It has no serialization
 * annotations, so the field names themselves are the only naming.
 */
package com.blog.reader.model;

/**
 * Model for creating a travel alarm.
 */
public class TravelAlarmBodyObject {

    /**
     * As a primitive, this defaults to 0 if never set, and no setter rejects 0 or negative ids.
     */
    private int travelId;
    private String departure;
    /**
     * destination is an int, while departure is a String. Code that fills both must convert them
     * differently.
     */
    private int destination;
    private String priceMax;
    private String travelPeriod;
    /**
     * Both flags are ints that default to 0 when never set. They can never be null, unlike the
     * matching Integer fields in TravelAlarm.
     */
    private int sendNotifications;
    private int isEnabled;

    public int getTravelId() {
        return travelId;
    }

    public void setTravelId(int travelId) {
        this.travelId = travelId;
    }

    public int getSendNotifications() {
        return sendNotifications;
    }

    public void setSendNotifications(int sendNotifications) {
        this.sendNotifications = sendNotifications;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public int getDestination() {
        return destination;
    }

    public void setDestination(int destination) {
        this.destination = destination;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getTravelPeriod() {
        return travelPeriod;
    }

    public void setTravelPeriod(String travelPeriod) {
        this.travelPeriod = travelPeriod;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }
}
