/*
 * Forwards map callbacks to the drawing helpers of its base map fragment. Pickup and drop
 * locations become the current-location and destination markers, and route callbacks draw the
 * polyline. Clearing the drop location falls back to the origin marker.
 */
package com.pelmerex.consumer.home

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import app.nearby.BaseMapFragment
import map.DistanceMatrix
import map.MapFragment

class HomeFragment : BaseMapFragment(), MapFragment {

    fun setLoadingState(loading: Boolean) {
        setLoading(loading)
    }

    override fun onDirectionsReady(
        route: PolylineOptions?,
        matrix: DistanceMatrix
    ) {
        showRoute(route)
    }

    override fun showPickupLocation(latLng: LatLng) {
        setCurrentLocation(latLng)
    }

    override fun showDropLocation(latLng: LatLng) {
        setDestination(latLng)
    }

    fun onLoadingChanged(loading: Boolean?) {
        setLoadingState(loading!!)
    }

    override fun onRouteUpdated(
        route: PolylineOptions?,
        from: LatLng?,
        to: LatLng?,
        matrix: DistanceMatrix
    ) {
        // Unlike onDirectionsReady, this passes both endpoints along with the polyline, so the
        // route is drawn between them.
        showRouteBetween(route, from, to)
    }

    override fun clearDropLocation() {
        showOriginMarker()
    }

    override fun onDestroyView() {
       super.onDestroyView()
    }
}
