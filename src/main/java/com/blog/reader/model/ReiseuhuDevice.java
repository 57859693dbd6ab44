/*
 * Carries the Integer device id that Gson reads from the JSON key device_id.
 */
package com.blog.reader.model;

import com.google.gson.annotations.SerializedName;

public class ReiseuhuDevice {

    @SerializedName("device_id")
    private Integer deviceId;

    public Integer getDeviceId() {
        return deviceId;
    }
}
