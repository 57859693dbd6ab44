/*
 * Has no methods; it can be used only as a type.
 */
package com.blog.reader.callbacks;

public interface SimpleCallback {
}
