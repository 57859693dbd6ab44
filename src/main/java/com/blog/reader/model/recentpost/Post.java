/*
 * One post as read from JSON: its id, url, title, content, date string, comments, comment count
 * and thumbnail images. Gson maps comment_count and thumbnail_images onto the camel-case fields,
 * and every other field takes the key of its own name. The count is a separate value and is never
 * derived from the size of the comment list.
 */
package com.blog.reader.model.recentpost;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Post {

    private Integer id;
    private String url;
    private String title;
    private String content;
    private String date;
    private List<Comment> comments;
    @SerializedName("comment_count")
    private Integer commentCount;
    @SerializedName("thumbnail_images")
    private ThumbnailImages thumbnailImages;

    public Integer getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public ThumbnailImages getThumbnailImages() {
        return thumbnailImages;
    }
}
