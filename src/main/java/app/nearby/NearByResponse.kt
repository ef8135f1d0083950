/*
 * Holds a nearby location and its coordinates, which Gson fills from the JSON keys in the
 * annotations. Outside code cannot set any of the three fields. Equality, hashing and the string
 * form are all built from these three fields.
 */
package app.nearby

import com.google.gson.annotations.SerializedName

class NearByResponse {

    @SerializedName("nearByLocation") private var location : String? = null
    @SerializedName("nearBylatitude") var latitude : String? = null
        private set
    @SerializedName("nearBylongitude") var longitude : String? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NearByResponse) return false

        if (location != other.location) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so a response with all three fields null hashes to 0.
        var result = location?.hashCode() ?: 0
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NearByResponse(nearByLocation=$location, nearBylatitude=$latitude, nearBylongitude=$longitude)"
    }


}
