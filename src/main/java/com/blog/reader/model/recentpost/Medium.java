/*
 * Holds one image url string, readable only through getUrl.
 */
package com.blog.reader.model.recentpost;

public class Medium {

    private String url;

    public String getUrl() {
        return url;
    }
}
