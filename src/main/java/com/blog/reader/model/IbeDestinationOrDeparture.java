/*
 * An entry with an id, a title and a parent id, all strings. Gson fills the parent id from the
 * JSON key parent_id.
 */
package com.blog.reader.model;

import com.google.gson.annotations.SerializedName;

public class IbeDestinationOrDeparture {

    private String id;
    private String title;
    @SerializedName("parent_id")
    private String parentId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getParentId() {
        return parentId;
    }
}
