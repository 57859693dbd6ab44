/*
 * Holds a single status string, exposed only through its getter.
 */
package com.blog.reader.model.recentpost;

public class CommentResponse {

    private String status;

    public String getStatus() {
        return status;
    }
}
