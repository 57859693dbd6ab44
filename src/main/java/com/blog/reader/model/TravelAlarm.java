/*
 * A Gson-mapped travel alarm. It holds ids for the alarm, departure, destination and device, a
 * name, notification and enabled flags, timestamps, an unread count, a price ceiling, a travel
 * period and a nested list of Post items. All numeric values and flags are boxed Integers, so any
 * of them is null when its key is missing from the JSON. Every accessor passes its value straight
 * through except getName, which changes what it returns.
 */
package com.blog.reader.model;

import com.blog.reader.model.recentpost.Post;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TravelAlarm {


    @Expose
    @SerializedName("travel_alarm_id")
    private Integer travelAlarmId;
    @Expose
    @SerializedName("departure_id")
    private Integer departureId;
    @Expose
    @SerializedName("destination_id")
    private Integer destinationId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("device_id")
    private Integer deviceId;
    /**
     * lastSeenAt is kept as a String, while createdAt and updatedAt are Integers. Each keeps the
     * form it is declared with, and nothing here converts between them.
     */
    @Expose
    @SerializedName("last_seen_at")
    private String lastSeenAt;
    /**
     * This flag and isEnabled are Integers rather than booleans. If either is null, unboxing it
     * into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("send_notifications")
    private Integer sendNotifications;
    @Expose
    @SerializedName("posts_unread")
    private Integer postsUnread;
    @Expose
    @SerializedName("is_enabled")
    private Integer isEnabled;
    @Expose
    @SerializedName("created_at")
    private Integer createdAt;
    @Expose
    @SerializedName("updated_at")
    private Integer updatedAt;
    /**
     * Gson builds the nested Post objects from the JSON array. The list is null if the key is
     * absent, and the setter stores whatever list it is given, null included.
     */
    @Expose
    @SerializedName("posts")
    private List<Post> posts;
    @Expose
    @SerializedName("price_max")
    private Integer priceMax;
    /**
     * Unlike the other keys, travelperiod has no underscore. The string must match the JSON
     * exactly, or this field stays null.
     */
    @Expose
    @SerializedName("travelperiod")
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
     * name must not be null here, because contains would throw first. The stored value is never
     * changed, so the quotes are stripped again on every call. For example, a stored "Rome"
     * written with its quote marks comes back as Rome. The quote is a literal in replaceAll's
     * regex, and the contains check only skips the replace when there is nothing to remove.
     */
    public String getName() {

        // Strip any double quotes from the name
        if (name.contains("\"")) {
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
