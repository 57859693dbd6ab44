/*
 * Holds one url string, exposed through its single getter.
 */
package com.blog.reader.model.recentpost;

public class NgfbTumblrButton {

    private String url;

    public String getUrl() {
        return url;
    }
}
