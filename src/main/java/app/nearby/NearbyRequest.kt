/*
 * Carries an original latitude, longitude, location text and place id as four non-null strings,
 * which Gson serializes under the annotated keys. Value equality, hashing and the string form are
 * written by hand over the same four fields.
 */
package app.nearby

import com.google.gson.annotations.SerializedName

class NearbyRequest (@SerializedName("originalLatitude") private val originalLatitude: String,
                     @SerializedName("originalLongitude") private val originalLongitude: String,
                     @SerializedName("originalLocation") private val originalLocation: String,
                     @SerializedName("placeId") private val placeId: String){


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NearbyRequest) return false

        // Compares every field that hashCode uses, so requests that are equal also hash the same.
        if (originalLatitude != other.originalLatitude) return false
        if (originalLongitude != other.originalLongitude) return false
        if (originalLocation != other.originalLocation) return false
        if (placeId != other.placeId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next field, so order
        // matters: two requests with their latitude and longitude values swapped usually hash
        // differently.
        var result = originalLatitude.hashCode()
        result = 31 * result + originalLongitude.hashCode()
        result = 31 * result + originalLocation.hashCode()
        result = 31 * result + placeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "NearbyRequest(originalLatitude=$originalLatitude, originalLongitude=$originalLongitude, originalLocation=$originalLocation, placeId=$placeId)"
    }


}
