/*
 * An empty interface; implementers gain only this type.
 */
package com.blog.reader.callbacks;

public interface SignalCallback {
}
