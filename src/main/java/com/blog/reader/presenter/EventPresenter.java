/*
 * Declares an EventCallback implementation with an empty body and no fields.
 */
package com.blog.reader.presenter;

import com.blog.reader.callbacks.EventCallback;

public final class EventPresenter implements EventCallback{}
