/*
 * Turns a directions JSON object into one point list per route, each point a map holding "lat" and
 * "lng" as decimal strings. The legs of each route are summed into a DistanceMatrix appended to
 * distanceMatrices, so on a fresh parser, index i there matches route i in the returned list.
 */
package directions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import map.DistanceMatrix;

// Reads a Google Directions answer: each route's points (decoded step polylines) and its length and duration.
public class DirectionsParser {
    /**
     * Never cleared, so a second parse call appends its entries after those of the first.
     */
    private final List<DistanceMatrix> distanceMatrices = new ArrayList<>();

    public List<DistanceMatrix> getDistanceMatrices() {
        return distanceMatrices;
    }

    /**
     * The get* calls throw JSONException when a key is missing, so one malformed route stops the
     * whole parse.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) throws JSONException {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes = jObject.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            List<HashMap<String, String>> path = new ArrayList<>();
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            double distance = 0;
            long duration = 0;
            for (int j = 0; j < jLegs.length(); j++) {
                JSONObject leg = jLegs.getJSONObject(j);
                // Totals are summed across legs; e.g. legs of 1200 and 800 metres give 2000.
                distance += leg.getJSONObject("distance").getDouble("value");
                duration += leg.getJSONObject("duration").getLong("value");
                JSONArray jSteps = leg.getJSONArray("steps");
                // Steps from every leg are decoded into the same path in order, so a route with
                // several legs yields one continuous list.
                for (int k = 0; k < jSteps.length(); k++)
                    decodePoly(jSteps.getJSONObject(k).getJSONObject("polyline").getString("points"), path);
            }
            distanceMatrices.add(new DistanceMatrix(distance, duration));
            routes.add(path);
        }
        return routes;
    }

    // Google's encoded polyline format
    private void decodePoly(String encoded, List<HashMap<String, String>> path) {
        // lat and lng carry over from point to point because each point is encoded as a delta from
        // the one before.
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int d = 0; d < 2; d++) {
                int b, shift = 0, result = 0;
                do {
                    // Each character minus 63 is a 6-bit chunk: the low 5 bits are value bits,
                    // least significant first, and bit 0x20 means another chunk follows.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // A set low bit marks a negative value stored inverted; e.g. result 3 gives ~1 =
                // -2, and result 4 gives 2.
                delta[d] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            HashMap<String, String> point = new HashMap<>();
            // Values are in units of 1e-5 degrees; e.g. 3850000 becomes 38.5.
            point.put("lat", Double.toString(lat / 1E5));
            point.put("lng", Double.toString(lng / 1E5));
            path.add(point);
        }
    }
}
