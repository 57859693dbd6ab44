/*
 * One comment as read-only values: its id, author name, content, a date kept as a plain string,
 * and an Integer parent number.
 */
package com.blog.reader.model.recentpost;

public class Comment {

    private Integer id;
    private String name;
    private String content;
    private String date;
    private Integer parent;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public Integer getParent() {
        return parent;
    }
}
