// Stand-in for the Google Places SDK AutocompletePrediction (not served).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final Place place;

    public AutocompletePrediction(Place place) {
        this.place = place;
    }

    public String getPlaceId() { return place.getId(); }

    /**
     * Ignores the style, unlike Places, which styles matched text.
     */
    public SpannableString getFullText(CharacterStyle style) {
        return new SpannableString(place.getName() + ", " + place.getAddress());
    }
}
