/*
 * Holds the url string of one image, exposed through a getter.
 */
package com.blog.reader.model.recentpost;

public class Full {

    private String url;

    public String getUrl() {
        return url;
    }
}
