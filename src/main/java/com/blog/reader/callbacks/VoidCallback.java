/*
 * Declares nothing, so any class can implement it unchanged.
 */
package com.blog.reader.callbacks;

public interface VoidCallback {
}
