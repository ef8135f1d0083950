/*
 * Holds one fare package read from JSON by Gson and turns it into trip price estimates and display
 * strings. getEstimatedRate chooses by bookingType. LOCAL and TRANSFER charge the flat rate plus
 * per-km charges beyond minimumKms. OUTSTATION multiplies rate by trip days, charges per km on the
 * doubled distance beyond the day-scaled minimum, and adds a daily driver allowance. The amount
 * methods and the text methods share helpers that turn hours into days. Most methods force-unwrap
 * minimumKms, ratePerKm or driverDayAllowance, so they throw when those values are missing from
 * the JSON.
 */
package com.pelmerex.consumer.bookingpresenter.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale
import kotlin.math.roundToInt

class Rate : Parcelable, Serializable {

    @Expose
    @SerializedName("bookingType")
    var bookingType: String? = null

    @Expose
    @SerializedName("billingCycle")
    var billingCycle: String? = null

    @Expose
    @SerializedName("packageType")
    var packageType: String? = null

    @Expose
    @SerializedName("rate")
    var rate: Float =0F

    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("ratePerHour")
    var ratePerHour: Double? = null

    @Expose
    @SerializedName("ratePerMinute")
    var ratePerMinute: Double? = null

    @Expose
    @SerializedName("ratePerKm")
    var ratePerKm: Double? = null

    @Expose
    @SerializedName("driverDayAllowance")
    var driverDayAllowance: Int? = null

    @Expose
    @SerializedName("driverNightAllowance")
    var driverNightAllowance: Int? = null

    @Expose
    @SerializedName("locationId")
    var locationId: String? = null

    @Expose
    @SerializedName("locationName")
    var locationName: String? = null

    @Expose
    @SerializedName("driverCount")
    var driverCount: Int? = null

    @SerializedName("comissionMode")
    var commissionMode: Boolean = false

    @SerializedName("comissionType")
    var commissionType: String = ""

    @Expose
    @SerializedName("minimumKms")
    var minimumKms: Int? = null

    @Expose
    @SerializedName("tollAndParkingCharges")
    var tollAndParkingCharges: Boolean? = null

    @Expose
    @SerializedName("vehicleName")
    var vehicleName: String = ""

    @Expose
    @SerializedName("vehicleSuperCategory")
    var vehicleSuperCategory: String? = ""

    var fareBreakup: FareBreakup? = null

    var graceTime: Int? = null

    @Expose
    @SerializedName("minimumHours")
    var minimumHours: Int? = null

    @Expose
    @SerializedName("hourPerDay")
    var hourPerDay: Int? = null

    @Expose
    @SerializedName("gstApplicable")
    var gstApplicable: Boolean? = null

    @Expose
    @SerializedName("gstPercent")
    var gstPercent: Int? = null

    @Expose
    @SerializedName("carModel")
    var carModel: String? = null

    @Expose
    @SerializedName("carParentCategory")
    var carParentCategory: String? = null

    @Expose
    @SerializedName("carModels")
    var carModels: List<String>? = null


    var packageTypeStr: String? = null

    @Expose
    @SerializedName("kmPerMonth")
    var kmPerMonth: Int? = null

    @Expose
    @SerializedName("outstationTripType")
    var outstationTripType: String? = null

    @Expose
    @SerializedName("months")
    var months: Int? = null

    @Expose
    @SerializedName("discount")
    var discount : Int? = null
    var subtitle : String? = null
    var price : String? = null
    var title : String? = null
    @Expose
    @SerializedName("bookingPackageDisplay")
    var bookingPackageDisplay : String? = null
    @Expose
    @SerializedName("bookingPackage")
    var bookingPackage : String? = null



    /**
     * When getExtraKmRate is below its minimum it returns ratePerKm rounded, so a result equal to
     * that value adds nothing. For OUTSTATION, driver days come from estimatedDoubledOutstation
     * unless bookingPackage is OUTSTATION_ONE_WAY. The default of 0.0 gives zero driver days.
     */
    fun getEstimatedRate(kmDistance: Double, hrEstimated: Double, estimatedDoubledOutstation: Double = 0.0): Float {
        return when (bookingType) {
            "LOCAL", "TRANSFER" -> {
                if (kmDistance > minimumKms!!) {
                    rate + (if (getExtraKmRate(kmDistance, hrEstimated) != ratePerKm!!.roundToInt()) getExtraKmRate(kmDistance, hrEstimated) else 0)
                } else {
                    rate
                }
            }
            "OUTSTATION" -> {
                getOutStationBaseFareRate(hrEstimated) + (if (getExtraKmRate(kmDistance, hrEstimated) != ratePerKm!!.roundToInt()) getExtraKmRate(kmDistance, hrEstimated) else 0) + getOutStationDriverCharge(if (bookingPackage != "OUTSTATION_ONE_WAY") estimatedDoubledOutstation else hrEstimated)
            }
            else -> rate
        }
    }

    /**
     * The distance beyond the minimum is rounded to whole km before it is multiplied by the rate.
     * For example, with minimumKms 40, ratePerKm 12.5 and a LOCAL trip of 52.3 km, 12.3 rounds to
     * 12, and 12 × 12.5 gives 150. OUTSTATION doubles the distance and compares it with minimumKms
     * times the trip days.
     */
    fun getExtraKmRate(kmDistance: Double, hrEstimated: Double): Int {
        return when (bookingType) {
            "LOCAL", "TRANSFER" -> {
                if (kmDistance > minimumKms!!) {
                     Math.ceil( (kmDistance - minimumKms!!).roundToInt() * ratePerKm!!).toInt()
                } else {
                    ratePerKm!!.roundToInt()
                }
            }
            "OUTSTATION" -> {
                if ((kmDistance * 2) > (getOutStationMinKm(hrEstimated))) {
                    Math.ceil(((kmDistance * 2) - getOutStationMinKm(hrEstimated)).roundToInt() * ratePerKm!!).toInt()
                } else {
                    ratePerKm!!.roundToInt()
                }
            }
            else -> ratePerKm!!.roundToInt()
        }
    }

    /**
     * Uses the same branches as getExtraKmRate but returns a Double, so below the minimum it gives
     * ratePerKm unrounded.
     */
    fun getExtraKmRateString(kmDistance: Double, hrEstimated: Double): Double {
        return when (bookingType) {
            "LOCAL", "TRANSFER" -> {
                if (kmDistance > minimumKms!!) {
                    Math.ceil( (kmDistance - minimumKms!!).roundToInt() * ratePerKm!!)
                } else {
                    ratePerKm!!
                }
            }
            "OUTSTATION" -> {
                if ((kmDistance * 2) > (getOutStationMinKm(hrEstimated))) {
                    Math.ceil(((kmDistance * 2) - getOutStationMinKm(hrEstimated)).roundToInt() * ratePerKm!!)
                } else {
                    ratePerKm!!
                }
            }
            else -> ratePerKm!!
        }
    }

    /**
     * A positive surplus gives text such as "12 km x ₹12.50". A surplus of zero, including a
     * negative one clamped to zero, falls back to the "After first N Km" label. In the OUTSTATION
     * branch a null kmEstimated throws at the force-unwrap.
     */
    fun getAdditionalKmText(kmEstimated: Double?, hrEstimated: Double?): String {

        var additionalKmCount = 0
        val additionalKmStr: String = if (bookingType == "OUTSTATION" && hrEstimated != null) {
            additionalKmCount = (kmEstimated?.times(2))?.minus(getOutStationMinKm(hrEstimated))!!.roundToInt()
            "After first ${minimumKms!! * getOutstationDays(hrEstimated)} Km"
        } else {
            additionalKmCount = ((kmEstimated ?: 0.0) - minimumKms!!).roundToInt()
            "After first ${minimumKms!!} Km"
        }
        if (additionalKmCount < 0) {
            additionalKmCount = 0
        }
        return ("${additionalKmCount}" + " km x ₹${String.format(Locale.ENGLISH, "%.2f", ratePerKm)}").takeIf {
            additionalKmCount != 0
        } ?: additionalKmStr

    }

    /**
     * Returns VISIBLE only when no km are charged beyond the minimum, by the same surplus rule as
     * getAdditionalKmText.
     */
    fun getHrVisiblity(kmEstimated: Double?, hrEstimated: Double): Int {
        var additionalKmCount = 0
        if (bookingType == "OUTSTATION") {
            additionalKmCount = (kmEstimated?.times(2))?.minus(getOutStationMinKm(hrEstimated))!!.roundToInt()
        } else {
            additionalKmCount = (kmEstimated!! - minimumKms!!).roundToInt()

        }
        if (additionalKmCount < 0) {
            additionalKmCount = 0
        }
        return if (additionalKmCount == 0) View.VISIBLE else View.GONE
    }

    fun getOutStationDriverCharge(hrEstimated: Double): Int {
        return driverDayAllowance!! * getDriverDays(hrEstimated)
    }

    fun getDriverChargeText(hrEstimated: Double): String {
        return "${getDriverDays(hrEstimated)} Day" + " x ₹${driverDayAllowance!!}"
    }

    /**
     * Rounds any part of a day up. For example, 30 hours gives ceil(1.25) = 2 days.
     */
    fun getDriverDays(hrEstimated: Double): Int {
        return Math.ceil((hrEstimated/24)).toInt()

    }

    fun getOutStationMinKm(hrEstimated: Double): Int {
        return (minimumKms!! * getOutstationDays(hrEstimated))
    }

    /**
     * For example, with 2 days and minimumKms 250, this builds "2 Days 500 Kms".
     */
    fun getBaseFareOutstation(hrEstimated: Double): String {
        return "${getOutstationDays(hrEstimated)}" + " ${if (getOutstationDays(hrEstimated) > 1) "Days" else "Day"}" +
                " ${getOutstationDays(hrEstimated) * minimumKms!!} Kms"
    }

    fun getOutStationBaseFareRate(hrEstimated: Double): Float {
        return (getOutstationDays(hrEstimated) * rate)
    }

    /**
     * Subtracts one hour before dividing. So 24 hours counts as 1 day, 25 hours still counts as 1
     * day (while getDriverDays gives 2), and 0 hours gives 0 days.
     */
    fun getOutstationDays(hrEstimated: Double): Int {
        return Math.ceil((hrEstimated-1)/24).toInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rate> = object : Parcelable.Creator<Rate> {
            override fun createFromParcel(parcel: Parcel): Rate? {
                return if (parcel.readInt() != 0) Rate() else null
            }

            override fun newArray(size: Int): Array<Rate?> {
                return arrayOfNulls(size)
            }

        }
    }
}
