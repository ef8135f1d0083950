// Stand-in for the Google Places SDK PlacesClient (not served): autocomplete and place details over the small place list below.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacesClient {
    static final Place[] PLACES = {
        new Place("pune-shivajinagar", "Shivajinagar", "Shivajinagar, Pune, Maharashtra 411005", new LatLng(18.5308, 73.8475)),
        new Place("pune-airport", "Pune Airport", "Lohegaon, Pune, Maharashtra 411032", new LatLng(18.5822, 73.9197)),
        new Place("pune-hinjewadi", "Hinjewadi", "Hinjewadi, Pune, Maharashtra 411057", new LatLng(18.5913, 73.7389)),
        new Place("mumbai-airport", "Mumbai Airport", "Andheri East, Mumbai, Maharashtra 400099", new LatLng(19.0896, 72.8656)),
        new Place("mumbai-gateway", "Gateway of India", "Colaba, Mumbai, Maharashtra 400001", new LatLng(18.9220, 72.8347)),
        new Place("bengaluru-mg-road", "MG Road", "MG Road, Bengaluru, Karnataka 560001", new LatLng(12.9756, 77.6050)),
        new Place("delhi-connaught", "Connaught Place", "Connaught Place, New Delhi, Delhi 110001", new LatLng(28.6315, 77.2167)),
        new Place("hyderabad-hitec", "HITEC City", "Madhapur, Hyderabad, Telangana 500081", new LatLng(17.4474, 78.3762)),
        new Place("goa-panaji", "Panaji", "Panaji, Goa 403001", new LatLng(15.4909, 73.8278))
    };

    /**
     * Searches only the fixed list, by case-insensitive substring of name and address, and returns
     * an already finished Task, unlike the SDK, which queries the Places service.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> found = new ArrayList<>();
        String query = request.query.toLowerCase(Locale.ROOT);
        for (Place place : PLACES)
            if ((place.getName() + " " + place.getAddress()).toLowerCase(Locale.ROOT).contains(query)) found.add(new AutocompletePrediction(place));
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }

    /**
     * Unknown ids fail with IllegalArgumentException, not the SDK's ApiException.
     */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : PLACES)
            if (place.getId().equals(request.placeId)) return Tasks.forResult(new FetchPlaceResponse(place));
        return Tasks.forException(new IllegalArgumentException("NOT_FOUND: " + request.placeId));
    }
}
