/*
 * Holds one url string and exposes it read-only.
 */
package com.blog.reader.model.recentpost;

public class NgfbOpengraph {

    private String url;

    public String getUrl() {
        return url;
    }
}
