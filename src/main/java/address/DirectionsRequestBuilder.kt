package address

import com.pelmerex.consumer.data.ApiCompatibleAddress

// The directions request (Google Directions URL form, as DirectionsFetcher reads it) from a pickup to a drop.
object DirectionsRequestBuilder {
    /**
     * Builds a driving directions URL with pickup as origin and drop as destination.
     */
    fun build(pickup: ApiCompatibleAddress, drop: ApiCompatibleAddress): String {
        // Drop coordinates as "lat,lng", used for both the destination and location parameters.
        val to = "${drop.latitude},${drop.longitude}"
        return "https://maps.googleapis.com/maps/api/directions/json?origin=${pickup.latitude},${pickup.longitude}" +
                "&destination=$to&location=$to&mode=driving"
    }
}
