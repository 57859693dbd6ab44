/*
 * Single-method callback that hands one String value to its implementer.
 */
package com.blog.reader.adapters.helpers;

public interface StringCallback {

    void onValue(final String value);
}
