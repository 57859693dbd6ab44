/*
 * Holds one url string, readable only through getUrl.
 */
package com.blog.reader.model.recentpost;

public class NgfbPinterestButton {

    private String url;

    public String getUrl() {
        return url;
    }
}
