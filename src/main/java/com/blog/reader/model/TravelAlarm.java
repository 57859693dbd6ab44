package com.blog.reader.model;

import com.blog.reader.model.recentpost.Post;
import com.google.gson.a.a_2;
import com.google.gson.a.c;

import java.util.List;

/**
 * Every number here is a boxed Integer, so any of them can be null. Unboxing a null one into an
 * int throws NullPointerException.
 */
public class TravelAlarm {


    @a_2
    @c(a = "travel_alarm_id")
    private Integer travelAlarmId;
    @a_2
    @c(a = "departure_id")
    private Integer departureId;
    @a_2
    @c(a = "destination_id")
    private Integer destinationId;
    @a_2
    @c(a = "name")
    private String name;
    @a_2
    @c(a = "device_id")
    private Integer deviceId;
    /**
     * Timestamps differ in type: lastSeenAt is text, while createdAt and updatedAt are Integer.
     */
    @a_2
    @c(a = "last_seen_at")
    private String lastSeenAt;
    /**
     * These flags are kept as Integer, not Boolean, and nothing here maps them to true or false.
     */
    @a_2
    @c(a = "send_notifications")
    private Integer sendNotifications;
    @a_2
    @c(a = "posts_unread")
    private Integer postsUnread;
    @a_2
    @c(a = "is_enabled")
    private Integer isEnabled;
    @a_2
    @c(a = "created_at")
    private Integer createdAt;
    @a_2
    @c(a = "updated_at")
    private Integer updatedAt;
    /**
     * Returns and stores the list by reference, not a copy.
     */
    @a_2
    @c(a = "posts")
    private List<Post> posts;
    @a_2
    @c(a = "price_max")
    private Integer priceMax;
    @a_2
    @c(a = "travelperiod")
    private Integer travelPeriod;

    public Integer getTravelAlarmId() {
        return travelAlarmId;
    }

    public void setTravelAlarmId(Integer travelAlarmId) {
        this.travelAlarmId = travelAlarmId;
    }

    public Integer getDepartureId() {
        return departureId;
    }

    public void setDepartureId(Integer departureId) {
        this.departureId = departureId;
    }

    public Integer getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(Integer destinationId) {
        this.destinationId = destinationId;
    }

    /**
     * The name must be set first, because a null name makes contains throw NullPointerException.
     * For example, a stored name of "Oslo" "trip" is returned as Oslo trip.
     */
    public String getName() {

        // Strip any double quotes from the name
        if (name.contains("\"")) {
            // The quote is not a regex metacharacter, so the pattern matches it literally. The
            // stored field stays unchanged.
            return name.replaceAll("\"", "");
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(Integer priceMax) {
        this.priceMax = priceMax;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public String getLastSeenAt() {
        return lastSeenAt;
    }

    public void setLastSeenAt(String lastSeenAt) {
        this.lastSeenAt = lastSeenAt;
    }

    public Integer getSendNotifications() {
        return sendNotifications;
    }

    public void setSendNotifications(Integer sendNotifications) {
        this.sendNotifications = sendNotifications;
    }

    public Integer getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Integer isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getPostsUnread() {
        return postsUnread;
    }

    public void setPostsUnread(Integer postsUnread) {
        this.postsUnread = postsUnread;
    }

    public List<Post> getPosts() {
        return posts;
    }

    public void setPosts(List<Post> posts) {
        this.posts = posts;
    }

    public Integer getTravelPeriod() {
        return travelPeriod;
    }

    public void setTravelPeriod(Integer travelPeriod) {
        this.travelPeriod = travelPeriod;
    }

}
