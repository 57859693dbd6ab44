/*
 * A Gson-mapped response holding a status string and two lists of DepartureOrDestination entries,
 * one read from the JSON key departures and one from destinations.
 */
package com.blog.reader.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Location {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("departures")
    private List<DepartureOrDestination> departures = null;
    @Expose
    @SerializedName("destinations")
    private List<DepartureOrDestination> destinations = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DepartureOrDestination> getDepartures() {
        return departures;
    }

    public void setDepartures(List<DepartureOrDestination> departures) {
        this.departures = departures;
    }

    public List<DepartureOrDestination> getDestinations() {
        return destinations;
    }

    public void setDestinations(List<DepartureOrDestination> destinations) {
        this.destinations = destinations;
    }
}
