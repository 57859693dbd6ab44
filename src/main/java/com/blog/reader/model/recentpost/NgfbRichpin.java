/*
 * Holds one url string with a getter and no setter.
 */
package com.blog.reader.model.recentpost;

public class NgfbRichpin {

    private String url;

    public String getUrl() {
        return url;
    }
}
