/*
 * Implements SimpleCallback with an empty body, adding no state or behaviour of its own.
 */
package com.blog.reader.presenter;

import com.blog.reader.callbacks.SimpleCallback;

public final class EmptyTravelAlarmPresenter implements SimpleCallback {

}
