/*
 * An immutable pair of a row position and an integer tag. The constructor sets both, and the class
 * has only getters, so neither value changes afterwards.
 */
package com.blog.reader.model;

/**
 * Posted on the EventBus when a suggestion row is picked.
 */
public class AutoCompleteObject {

    private int position;
    private int tag;

    public AutoCompleteObject(int position, int tag) {
        this.position = position;
        this.tag = tag;
    }

    public int getPosition() {
        return position;
    }

    public int getTag() {
        return tag;
    }
}
