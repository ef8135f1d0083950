/*
 * Abstract map fragment that hosts a child SupportMapFragment, loads the GoogleMap asynchronously
 * and then draws pickup and drop markers or a route polyline on it. onCreateView inflates the
 * binding, onViewCreated calls setupMap to request the map, and onMapReady stores the map in map.
 * Until then the public drawing methods either return early on a null map or, in setDestination,
 * catch the failure. origin and destination are shared state: location fixes and
 * setCurrentLocation overwrite origin, while setDestination and showRouteBetween overwrite
 * destination, and camera framing is computed from them. relativeContainer acts as a loading
 * overlay that is shown while the map loads and hidden once a location or route arrives.
 */
package app.nearby;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.pelmerex.consumer.home.HomeActivity;

import androidx.core.content.ContextCompat;
import app.databinding.BaseRelativeBinding;
import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ViewIdTable;

public abstract class BaseMapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMyLocationChangeListener {
    /**
     * Zoom used whenever the camera centers on one point: the last location, the current location,
     * or the destination when there is no origin.
     */
    public float zoomLevel = 14.0f;
    /**
     * Null until onMapReady runs after the asynchronous load, which is why callers check it before
     * drawing.
     */
    public GoogleMap map;
    /**
     * Root view of the child map fragment, kept so onMapReady can search its hierarchy for views
     * to reposition.
     */
    private View mapView;
    /**
     * Pickup marker; each of setCurrentLocation and showOriginMarker replaces it.
     */
    private Marker currentMarker;
    private Marker destinationMarker;
    private BaseRelativeBinding binding;
    /**
     * Written only in onMyLocationChange, so at least one fix must arrive before
     * moveCameraToLastLocation is called, since that method reads its fields.
     */
    private LatLng lastLocation;
    /**
     * Default endpoints that setDestination frames until a location fix, setCurrentLocation or
     * showRouteBetween replaces them.
     */
    private LatLng origin = new LatLng(19.095039, 72.896845);
    private LatLng destination = new LatLng(19.140562, 72.854856);

    /* fit polyLine in the screen */
    private void fitRouteBounds(PolylineOptions route) {
        // Returning on an empty point list matters because LatLngBounds.Builder.build() throws
        // IllegalStateException when nothing was included.
        if (route.getPoints().size() <= 0) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng mGeoData : route.getPoints()) {
            builder.include(mGeoData);
        }

        LatLngBounds bounds = builder.build();

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // Padding 0 fits the bounds edge to edge; when that animation finishes, a second one zooms
        // out by one level so the route and its end caps get a margin. If the animation is
        // cancelled, the zoom out is skipped.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0), new GoogleMap.CancelableCallback() {

            @Override
            public void onFinish() {
                CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(-1);
                map.animateCamera(cameraUpdate);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void setupMap() {
        binding.relativeContainer.setVisibility(View.VISIBLE);
        // The layout must contain a SupportMapFragment with id map_fragment; getMapAsync later
        // calls onMapReady on this fragment.
        SupportMapFragment mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIdTable.map_fragment));
        mapView = mapFragment.getView();
        mapFragment.getMapAsync(this);
    }

    /**
     * Removes only the two tracked markers; other overlays are left for map.clear() to handle.
     */
    private void clearMarkers() {
        if (currentMarker != null) {
            currentMarker.remove();
        }
        if (destinationMarker != null) {
            destinationMarker.remove();
        }
    }

    public void showRoute(PolylineOptions route) {
        if (map == null) return;
        // map.clear() wipes every marker and polyline, so the previous route disappears before the
        // new one is drawn. clearMarkers then acts on markers that clear has already taken off the
        // map.
        map.clear();
        binding.relativeContainer.setVisibility(View.GONE);
        // The pickup and drop icons become the polyline's start and end caps, so the endpoints are
        // marked without separate markers.
        route.startCap(new CustomCap(BitmapDescriptorFactory.fromResource(DrawableIds.icons_pin_pickup)));
        route.endCap(new CustomCap(BitmapDescriptorFactory.fromResource(DrawableIds.icons_pin_drop)));
        clearMarkers();
        map.addPolyline(route);
        fitRouteBounds(route);
    }

    /**
     * Same drawing steps as showRoute, but it first stores the endpoints, so later setDestination
     * or showOriginMarker calls frame or mark these points.
     */
    public void showRouteBetween(PolylineOptions route, LatLng origin, LatLng destination) {
        String TAG = "__";
        Log.d(TAG, origin.toString());
        if (map == null) return;
        map.clear();
        binding.relativeContainer.setVisibility(View.GONE);
        this.origin = origin;
        this.destination = destination;
        route.startCap(new CustomCap(BitmapDescriptorFactory.fromResource(DrawableIds.icons_pin_pickup)));
        route.endCap(new CustomCap(BitmapDescriptorFactory.fromResource(DrawableIds.icons_pin_drop)));
        clearMarkers();
        map.addPolyline(route);
        fitRouteBounds(route);
    }

    /**
     * Toggles the my-location layer and this fragment's change listener together. Enabling returns
     * silently unless fine or coarse permission is granted, and either one suffices. Nothing
     * happens while the map or activity is null.
     */
    public void enableMyLocation(boolean enable) {
        if (map != null && getActivity() != null) {
            if (enable) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                map.setOnMyLocationChangeListener(this);
                map.setMyLocationEnabled(true);
                Log.e("map", "enableLocalMap");
            } else {
                map.setMyLocationEnabled(false);
                map.setOnMyLocationChangeListener(null);
            }
        }
    }

    public void moveCameraToLastLocation() {
        if (map != null) {
            LatLng postion = new LatLng(lastLocation.latitude, lastLocation.longitude);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(postion, zoomLevel));
        }
    }

    /**
     * Stores the destination and swaps the drop marker. If origin is set, the camera frames both
     * points and then zooms out one level; otherwise it centers on the destination. Any exception,
     * such as a null map, is caught and printed after the field has already been updated.
     */
    public void setDestination(LatLng destination) {
        try {
            this.destination = destination;
            if (destinationMarker != null) {
                destinationMarker.remove();
            }
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(destination.latitude, destination.longitude)).title("Drop Location").icon(BitmapDescriptorFactory.fromResource(DrawableIds.icons_pin_drop));
            destinationMarker = map.addMarker(markerOptions);
            if (origin != null && this.destination != null) {
                LatLngBounds bounds = new LatLngBounds.Builder().include(origin).include(this.destination).build();
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0), new GoogleMap.CancelableCallback() {

                    @Override
                    public void onFinish() {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(-1);
                        map.animateCamera(cameraUpdate);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(destination, zoomLevel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the pickup marker and centers the camera, and also detaches the my-location listener.
     * After the first fix delivered through onMyLocationChange, later fixes therefore no longer
     * move the marker.
     */
    public void setCurrentLocation(LatLng location) {

        if (map != null) {
            binding.relativeContainer.setVisibility(View.GONE);
            map.setOnMyLocationChangeListener(null);
            origin = location;
            if (currentMarker != null) {
                currentMarker.remove();
            }

            MarkerOptions markerOptions;
            markerOptions = new MarkerOptions().position(new LatLng(location.latitude, location.longitude)).title("Current Location").icon(BitmapDescriptorFactory.fromResource(DrawableIds.icons_pin_pickup));

            markerOptions.title("Current Location");
            currentMarker = map.addMarker(markerOptions);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel));
        }
    }

    /**
     * Clears the whole map, including any route and drop marker, so only a fresh pickup marker
     * remains at origin.
     */
    public void showOriginMarker() {
        if (origin != null && map != null) {
            map.clear();
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(origin.latitude, origin.longitude)).title("Current Location").icon(BitmapDescriptorFactory.fromResource(DrawableIds.icons_pin_pickup));
            currentMarker = map.addMarker(markerOptions);
        }
    }

    /**
     * Only toggles the overlay; the map itself is untouched.
     */
    public void setLoading(boolean loading) {
        binding.relativeContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMyLocationChange(Location location) {
        binding.relativeContainer.setVisibility(View.GONE);
        LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        lastLocation = currentLocation;
        origin = currentLocation;
        setCurrentLocation(currentLocation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must provide relativeContainer and the child map fragment that
        // setupMap looks up.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.base_map_layout, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView because setupMap needs both the binding and the
        // child fragment's view to exist.
        setupMap();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // In HomeActivity this registers the fragment as the location listener while keeping the
        // built-in layer and its button off. Without either location permission, it returns early
        // and also skips the repositioning code below.
        map = googleMap;
        if (getActivity() instanceof HomeActivity) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            map.setMyLocationEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.setOnMyLocationChangeListener(this);

        } else
            if (map != null) {
                map.setOnMyLocationChangeListener(null);
            }
        if (mapView != null &&
                mapView.findViewById(Integer.parseInt("1")) != null) {
            // Get the button view
            View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
            // and next place it at the bottom
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    locationButton.getLayoutParams();
            // position at the bottom end
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            // A value of 0 removes the top alignment; the view is then pinned to the parent's
            // bottom and end. Margins are in pixels: 30 at the bottom and 124 at the end.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_END, RelativeLayout.TRUE);
            layoutParams.setMargins(0, 0, 0, 30);
            layoutParams.setMarginEnd(124);
        }

    }
}
