/*
 * Holds one thumbnail url string, which is read through its only getter.
 */
package com.blog.reader.model.recentpost;

public class FeaturedThumb {

    private String url;

    public String getUrl() {
        return url;
    }
}
