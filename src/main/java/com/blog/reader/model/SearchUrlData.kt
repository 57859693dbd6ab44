/*
 * Gson fills this from JSON objects with "url" and "params" keys.
 */
package com.blog.reader.model

import com.google.gson.annotations.SerializedName

data class SearchUrlData(
        @SerializedName("params")
        val searchUrlDataParams: SearchUrlDataParams,
        @SerializedName("url")
        val url: String
)
