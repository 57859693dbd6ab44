/*
 * Carries the parameters of a search URL, which Gson reads from the "params" object of
 * SearchUrlData.
 */
package com.blog.reader.model

import com.google.gson.annotations.SerializedName

/**
 * minCategory is the only field read as an Int rather than a String.
 */
data class SearchUrlDataParams(
        @SerializedName("adults")
        val adults: String,
        @SerializedName("children")
        val children: String,
        @SerializedName("departureAirportList")
        val departureAirportList: String,
        @SerializedName("destinationName")
        val destinationName: String,
        @SerializedName("minBoardType")
        val minBoardType: String,
        @SerializedName("minCategory")
        val minCategory: Int,
        @SerializedName("regionList")
        val regionList: String,
        @SerializedName("searchDate")
        val searchDate: String
)
