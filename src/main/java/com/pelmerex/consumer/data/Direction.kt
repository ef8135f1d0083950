/*
 * Describes a route as optional source and destination coordinates plus a mode string, with each
 * field mapped by Gson from the JSON key named in its annotation.
 */
package com.pelmerex.consumer.data

import com.google.gson.annotations.SerializedName

data class Direction(
    @SerializedName("source")
    val source: Source?,
    @SerializedName("destination")
    val destination: Destination?,
    @SerializedName("mode")
    val mode: String?
) {
    data class Source(
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?,
    )

    /**
     * placeId is the only non-nullable field in this class, unlike the coordinates beside it.
     */
    data class Destination(
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?,
        @SerializedName("placeId")
        val placeId: String
    )
}
