/*
 * Declares a TickCallback implementation with an empty body and no fields.
 */
package com.blog.reader.presenter;

import com.blog.reader.callbacks.TickCallback;

public final class TickPresenter implements TickCallback {}
