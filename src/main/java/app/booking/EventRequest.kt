/*
 * Describes a booking request as nested Gson-mapped data classes: the request holds one
 * PickupAddress, which holds one AddressComponents. Each @SerializedName fixes the JSON key
 * independently of the Kotlin name. Every property is a private var with no accessor, so values
 * enter through constructors and leave only via Gson reflection or the generated toString, equals
 * and copy.
 */
package app.booking

import com.google.gson.annotations.SerializedName

/**
 * Car and day counts travel as strings and pickupTime as a Long; bookerEmailId is typed Any, so
 * Gson writes it according to the runtime value passed in.
 */
data class EventRequest (

    @SerializedName("bookerContact"          ) private var bookerContact          : String,
    @SerializedName("bookerEmailId"          ) private var bookerEmailId          : Any,
    @SerializedName("bookingType"            ) private var bookingType            : String,
    @SerializedName("customerName"           ) private var customerName           : String,
    @SerializedName("customerPhoneNumber"    ) private var customerPhoneNumber    : String,
    @SerializedName("noOfCars"               ) private var noOfCars               : String,
    @SerializedName("noOfDays"               ) private var noOfDays               : String,
    @SerializedName("personalUse"            ) private var personalUse            : Boolean,
    @SerializedName("pickupAddress"          ) private var pickupAddress          : PickupAddress,
    @SerializedName("pickupTime"             ) private var pickupTime             : Long,
    @SerializedName("remark"                 ) private var remark                 : String,
    @SerializedName("usage"                  ) private var usage                  : String,
    @SerializedName("vehicleCategory"        ) private var vehicleCategory        : String,
    @SerializedName("vehicleCategoryDisplay" ) private var vehicleCategoryDisplay : String
) {

    /**
     * The location is carried twice: as a coordinates string list and as separate latitude and
     * longitude doubles.
     */
    data class PickupAddress (

        @SerializedName("addressComponents" ) private var addressComponents : AddressComponents,
        @SerializedName("city"              ) private var city              : String,
        @SerializedName("coordinates"       ) private var coordinates       : List<String>,
        @SerializedName("fullTextAddress"   ) private var fullTextAddress   : String,
        @SerializedName("latitude"          ) private var latitude          : Double,
        @SerializedName("longitude"         ) private var longitude         : Double
    ) {

        /**
         * Keys here are snake_case, unlike the camelCase keys elsewhere; postalCode is the
         * request's only nullable property, and Gson by default omits a null field from the JSON.
         */
        data class AddressComponents (

            @SerializedName("administrative_area_level_1" ) private var administrativeAreaLevel1 : String,
            @SerializedName("country"                     ) private var country                  : String,
            @SerializedName("locality"                    ) private var locality                 : String,
            @SerializedName("postal_code"                 ) private var postalCode               : String?
        )
    }
}
