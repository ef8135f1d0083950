/*
 * Models a package booking request body for Gson, with source and destination places nested under
 * location, each holding address, coordinates, place id and pincode.
 */
package com.pelmerex.consumer.data

import com.google.gson.annotations.SerializedName

/**
 * Only mode and personalUse have defaults ("driving" and true) when a caller omits them; the other
 * fields may be null.
 */
data class PackageRequest (
    @SerializedName("bookingType")
    val bookingType: String?,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("mode")
    val mode: String = "driving",
    @SerializedName("personalUse")
    val personalUse: Boolean = true
){
    data class Location (
        @SerializedName("destination")
        val destination: Destination?,
        @SerializedName("source")
        val source:Destination?

    ){
        /**
         * Source and destination share this shape; latitude and longitude are Strings, so Gson
         * writes them as quoted JSON values.
         */
        data class Destination (
            @SerializedName("addressLine")
            val addressLine: String?,
            @SerializedName("latitude")
            val latitude: String?,
            @SerializedName("longitude")
            val longitude: String?,
            @SerializedName("place_id")
            val placeId: String?,
            @SerializedName("pincode")
            val pincode: String?
        )
    }
    companion object
}
