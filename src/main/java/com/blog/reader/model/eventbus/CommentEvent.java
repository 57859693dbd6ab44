/*
 * An event holding one String id, set once in the constructor and only read afterwards.
 */
package com.blog.reader.model.eventbus;

public class CommentEvent {
    private String id;

    public CommentEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
