/*
 * Holds one thumbnail url string, read through its getter.
 */
package com.blog.reader.model.recentpost;

public class Thumbnail {

    private String url;

    public String getUrl() {
        return url;
    }
}
