/*
 * Declares a SignalCallback implementation with an empty body and no fields.
 */
package com.blog.reader.presenter;

import com.blog.reader.callbacks.SignalCallback;

public final class SignalPresenter implements SignalCallback{}
