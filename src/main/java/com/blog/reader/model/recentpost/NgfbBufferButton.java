/*
 * Holds one url string, readable only through its getter.
 */
package com.blog.reader.model.recentpost;

public class NgfbBufferButton {

    private String url;

    public String getUrl() {
        return url;
    }
}
