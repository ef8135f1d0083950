/*
 * A Gson-mapped, Serializable record of a long-term car booking request, holding booking, customer
 * and usage terms plus a nested pickup address. That address in turn nests its address components.
 * @SerializedName ties each annotated property to its JSON key. Because all three levels implement
 * Serializable, the whole object graph can go through Java serialization together.
 */
package com.pelmerex.consumer.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Counts such as noOfDays, hoursPerDay, kmPerMonth, noOfCars and noOfMonths are kept as text, not
 * numbers. bookerEmailId is typed Any, so callers must check its runtime type before using it as a
 * string. id, status and createDate have no annotation, so their property names serve as the JSON
 * keys.
 */
data class LongTermRequest(
    val id:String?= "",
    val status:String?= "",
    val createDate:Long = 0L,
    @SerializedName("city") val city: String = "",
    @SerializedName("noOfDays")val noOfDays: String = "",
    @SerializedName("bookerContact")
    val bookerContact: String,
    @SerializedName("bookerEmailId")
    val bookerEmailId: Any,
    @SerializedName("bookingType")
    val bookingType: String,
    @SerializedName("customerName")
    val customerName: String,
    @SerializedName("customerPhoneNumber")
    val customerPhoneNumber: String,
    @SerializedName("daysPerWeek")
    val daysPerWeek: List<String>,
    @SerializedName("hoursPerDay")
    val hoursPerDay: String,
    @SerializedName("kmPerMonth")
    val kmPerMonth: String,
    @SerializedName("noOfCars")
    val noOfCars: String,
    @SerializedName("noOfMonths")
    val noOfMonths: String,
    @SerializedName("personalUse")
    val personalUse: Boolean,
    @SerializedName("pickupAddress")
    val pickupAddress: PickupAddress,
    @SerializedName("pickupTime")
    val pickupTime: Long,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("usage")
    val usage: String,
    @SerializedName("vehicleCategory")
    val vehicleCategory: String,
    @SerializedName("vehicleCategoryDisplay")
    val vehicleCategoryDisplay: String) : Serializable{
    /**
     * The location is held twice, as a coordinates list of strings and as separate latitude and
     * longitude doubles, and nothing here keeps the two consistent.
     */
    data class PickupAddress(
        @SerializedName("addressComponents")
        val addressComponents: AddressComponents,
        @SerializedName("city")
        val city: String,
        @SerializedName("coordinates")
        val coordinates: List<String>,
        @SerializedName("fullTextAddress")
        val fullTextAddress: String,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double
    ):Serializable{
        /**
         * Snake_case JSON keys map to camelCase properties. postalCode is the only nullable field,
         * so an address may come without one.
         */
        data class AddressComponents(
            @SerializedName("administrative_area_level_1")
            val administrativeAreaLevel1: String,
            @SerializedName("country")
            val country: String,
            @SerializedName("locality")
            val locality: String,
            @SerializedName("postal_code")
            val postalCode: String?
        ):Serializable
    }

}
