/*
 * Declares no methods, so it only names a type.
 */
package com.blog.reader.callbacks;

public interface EventCallback {
}
