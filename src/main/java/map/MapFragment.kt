package map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions

// The map screen part (R.id.map) as its hosts drive it; HomeFragment implements it over app.nearby.BaseMapFragment.
interface MapFragment {
    fun onDirectionsReady(route: PolylineOptions?, matrix: DistanceMatrix)
    fun onRouteUpdated(route: PolylineOptions?, from: LatLng?, to: LatLng?, matrix: DistanceMatrix)
    fun showPickupLocation(latLng: LatLng)
    fun showDropLocation(latLng: LatLng)
    fun clearDropLocation()
    fun enableMyLocation(enable: Boolean)
    fun moveCameraToLastLocation()
    fun showLocation(latLng: LatLng) = showPickupLocation(latLng)
}
