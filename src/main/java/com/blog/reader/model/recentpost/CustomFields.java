/*
 * A Gson-mapped holder for the JSON array wps_subtitle, read as a list of strings.
 */
package com.blog.reader.model.recentpost;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomFields {

    @Expose
    @SerializedName("wps_subtitle")
    private List<String> wpsSubtitle = new ArrayList<String>();

    public List<String> getWpsSubtitle() {
        return wpsSubtitle;
    }

    public void setWpsSubtitle(List<String> wpsSubtitle) {
        this.wpsSubtitle = wpsSubtitle;
    }

}
