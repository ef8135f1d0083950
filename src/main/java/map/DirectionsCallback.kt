/*
 * Receives the route polyline, which may be null, together with the route's DistanceMatrix.
 */
package map

import com.google.android.gms.maps.model.PolylineOptions

interface DirectionsCallback {
    fun onDirectionsReady(route: PolylineOptions?, matrix: DistanceMatrix)
}
