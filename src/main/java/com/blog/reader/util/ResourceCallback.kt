package com.blog.reader.util

import com.bumptech.glide.load.resource.a.b_2

/**
 * Notified when a loaded resource is ready or has been cleared.
 */
interface ResourceCallback {
    fun onResourceReady(resource: b_2)
    fun onCleared()
}
