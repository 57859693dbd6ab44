/*
 * Implements VoidCallback with an empty body, adding no state or behaviour of its own.
 */
package com.blog.reader.presenter;

import com.blog.reader.callbacks.VoidCallback;

public final class EmptyLocationPresenter implements VoidCallback {}
