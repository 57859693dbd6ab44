package com.blog.reader.model;

import com.blog.reader.model.recentpost.Comment;

/**
 * It is like {@link Comment}, but it also have information
 * about wether it should should have some indentation
 * or not
 */
public class CommentPlusIndent {
    /**
     * Levels step by 20 from 0 to 40, but the setter takes any int, so other values can still be
     * stored.
     */
    public static final int NO_INDENTATION = 0;
    public static final int INDENTATION_L1 = 20;
    public static final int INDENTATION_L2 = 40;
    /**
     * The comment starts as null and is never checked here.
     */
    private Comment comment;
    private int indentation;

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public int getIndentation() {
        return indentation;
    }

    public void setIndentation(int indentation) {
        this.indentation = indentation;
    }
}
