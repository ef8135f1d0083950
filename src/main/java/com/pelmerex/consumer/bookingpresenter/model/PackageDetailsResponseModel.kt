/*
 * Holds one booking package's pricing as Gson reads it from JSON, and turns it into a Rate through
 * toRate. Most fields map to the JSON key of the same name; isChildSelected and fareBreakup carry
 * no Gson annotations. toRate copies the rates, limits and allowances, changing number types along
 * the way, and joins carModels into one vehicle name. isheading lets the type answer the
 * CarListType check.
 */
package com.pelmerex.consumer.bookingpresenter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PackageDetailsResponseModel : CarListType {
    /**
     * Not read or copied by toRate.
     */
    var isChildSelected: Boolean = false

    @SerializedName("bookingPackage")
    @Expose
    var bookingPackage: String? = null

    @SerializedName("bookingPackageDisplay")
    @Expose
    var bookingPackageDisplay: String? = null

    @SerializedName("bookingType")
    @Expose
    var bookingType: String? = null

    @SerializedName("carModel")
    @Expose
    var carModel: String? = null

    @SerializedName("carModels")
    @Expose
    var carModels: List<String>? = null

    @SerializedName("carParentCategory")
    @Expose
    var carParentCategory: String? = null

    @SerializedName("discount")
    @Expose
    var discount: Int? = null

    @SerializedName("driverDayAllowance")
    @Expose
    var driverDayAllowance: Float? = null

    @SerializedName("driverNightAllowance")
    @Expose
    var driverNightAllowance: Float? = null

    /**
     * Handed to the Rate as the same object reference, not a copy.
     */
    var fareBreakup: FareBreakup? = null

    @SerializedName("kmPerMonth")
    @Expose
    var kmPerMonth: Int? = null

    @SerializedName("locationId")
    @Expose
    var locationId: Any? = null

    @SerializedName("minimumHours")
    @Expose
    var minimumHours: Int? = null

    @SerializedName("minimumKms")
    @Expose
    var minimumKms: Int? = null

    @SerializedName("packageType")
    @Expose
    var packageType: Any? = null

    @SerializedName("rate")
    @Expose
    var rate: Float = 0.0f

    @SerializedName("ratePerHour")
    @Expose
    var ratePerHour: Float? = null

    @SerializedName("ratePerKm")
    @Expose
    var ratePerKm: Float? = null

    @SerializedName("ratePerMinute")
    @Expose
    var ratePerMinute: Float? = null

    /**
     * Stays empty when the JSON has no id, and is passed on as is.
     */
    @SerializedName("id")
    @Expose
    var id: String = ""

    /**
     * Defaults to an empty string, unlike the other optional strings, which default to null.
     */
    @SerializedName("vehicleSuperCategory")
    @Expose
    var vehicleSuperCategory: String? = ""

    /** Builds a [Rate] from this package; the car models are joined into the vehicle name. */
    fun toRate(): Rate {
        var carName = ""
        val rate = Rate()
        // Both fields are set to empty, whatever bookingPackage and bookingType hold here.
        rate.bookingPackage = ""
        rate.bookingType = ""
        rate.carModel = this.carModel
        // For carModels ["Sedan", "SUV"] the vehicle name becomes "Sedan, SUV". A null or empty
        // list leaves it empty.
        this.carModels?.let {
            if (it.isNotEmpty()) {
                val stringBuilder = StringBuilder()
                for (s in it) {
                    stringBuilder.append(s).append(", ")
                }
                // Drops only the separator after the last model.
                carName = stringBuilder.toString().removeSuffix(", ")
            }
        }
        // Float becomes Double. A null value stays null.
        rate.ratePerMinute = this.ratePerMinute?.toDouble()
        rate.vehicleName = carName
        rate.id = this.id
        rate.rate = this.rate
        rate.ratePerHour = this.ratePerHour?.toDouble()
        rate.ratePerKm = this.ratePerKm?.toDouble()
        rate.kmPerMonth = this.kmPerMonth
        rate.minimumHours = this.minimumHours
        rate.minimumKms = this.minimumKms
        // toInt drops the fraction, so 150.9 becomes 150.
        rate.driverDayAllowance = this.driverDayAllowance?.toInt()
        rate.driverNightAllowance = this.driverNightAllowance?.toInt()
        rate.fareBreakup = this.fareBreakup
        rate.vehicleSuperCategory = this.vehicleSuperCategory
        rate.discount = this.discount
        return rate
    }

    /**
     * Always false for this type.
     */
    override fun isheading(): Boolean {
        return false
    }
}
