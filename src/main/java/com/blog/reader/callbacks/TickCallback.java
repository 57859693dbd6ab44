/*
 * Contains no members, so implementing it requires no methods.
 */
package com.blog.reader.callbacks;

public interface TickCallback {
}
