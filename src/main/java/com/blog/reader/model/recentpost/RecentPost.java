/*
 * One page of posts together with the page count. The posts list starts empty, so a new instance
 * holds no posts rather than null. The page count is the only value with a setter.
 */
package com.blog.reader.model.recentpost;

import java.util.ArrayList;
import java.util.List;

public class RecentPost {

    private Integer pages;
    private List<Post> posts = new ArrayList<>();

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public List<Post> getPosts() {
        return posts;
    }
}
