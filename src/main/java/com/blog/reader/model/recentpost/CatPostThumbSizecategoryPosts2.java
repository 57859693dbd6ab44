/*
 * Holds one image url string, which is read through its only getter.
 */
package com.blog.reader.model.recentpost;

public class CatPostThumbSizecategoryPosts2 {

    private String url;

    public String getUrl() {
        return url;
    }
}
