package com.pelmerex.consumer.home

import com.google.android.gms.maps.model.LatLng
import routing.Route
import base.BaseFragment
import map.DistanceMatrix
import map.MapFragment

class HomeFragment : BaseFragment(), MapFragment {

    fun setLoadingState(loading: Boolean) {
        setLoading(loading)
    }

    override fun onRouteMatrix(
        route: Route?,
        matrix: DistanceMatrix
    ) {
        drawRoute(route)
    }

    override fun onPickupChanged(latLng: LatLng?) {
        setPickup(latLng)
    }

    override fun onDropChanged(latLng: LatLng?) {
        setDrop(latLng)
    }

    override fun onLoadingChanged(loading: Boolean?) {
        setLoadingState(loading!!)
    }

    override fun onRouteUpdated(
        route: Route?,
        from: LatLng?,
        to: LatLng?,
        matrix: DistanceMatrix
    ) {
        drawRouteBetween(route, from, to)
    }

    override fun onMapReady() {
        refreshMap()
    }

    override fun onDestroyView() {
       super.onDestroyView()
    }
}
