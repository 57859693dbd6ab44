/*
 * A named place whose id Gson reads from the JSON key term_id. The name is read from a key of the
 * same name.
 */
package com.blog.reader.model;

import com.google.gson.annotations.SerializedName;

public class DepartureOrDestination {

    @SerializedName("term_id")
    private String termId;
    private String name;

    public String getTermId() {
        return termId;
    }

    public String getName() {
        return name;
    }
}
