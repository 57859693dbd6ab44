/*
 * Receives Glide drawable load results and clear events through two callbacks.
 */
package com.blog.reader.util

import com.bumptech.glide.load.resource.drawable.GlideDrawable

interface ResourceCallback {
    fun onResourceReady(resource: GlideDrawable)
    fun onCleared()
}
