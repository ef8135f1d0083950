/*
 * Turns a URL whose query carries origin, destination and optionally location into a POST to the
 * app's backend, parses the JSON route reply and hands a red polyline to a DirectionsCallback.
 * fetchDirections starts DownloadTask, whose background downloadUrl builds a Direction body from
 * the query parameters. If the reply has an empty routes array, downloadUrl asks a nearby-location
 * endpoint for a point, swaps it in as the destination and downloads once more. DownloadTask's
 * onPostExecute chains into ParserTask, which parses off the main thread and converts the points
 * into PolylineOptions on it. Failures are logged and end as an empty string or a null result
 * instead of propagating.
 */
package app.nearby;

import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.pelmerex.consumer.data.Direction;
import com.melvozo.helpers.ui.Constants;

import retrofit2.Response;
import map.DirectionsCallback;
import directions.DirectionsParser;
import map.DistanceMatrix;
import com.google.android.gms.maps.model.PolylineOptions;
import com.pelmerex.consumer.api.RetrofitManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class DirectionsFetcher {

    /**
     * Receives the last decoded route and its distance matrix, on the UI thread from
     * ParserTask.onPostExecute.
     */
    DirectionsCallback listener;

    public DirectionsFetcher(DirectionsCallback listener) {
        this.listener = listener;
    }

    /**
     * strUrl only carries parameters; the request always goes to the backend's google/direction
     * endpoint. retry true allows one nearby-point fallback, and the recursive call passes false,
     * so there is at most one extra round trip. Returns an empty string when the first request
     * fails.
     */
    private String downloadUrl(String strUrl, boolean retry) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        Log.d("__", strUrl);
        try {
            URL url = new URL(Constants.getApiUrl() + "google/direction");

            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Content-Type", "application/json; utf-8");
            urlConnection.setRequestProperty("sourceApp", "customerApp");
            urlConnection.setRequestProperty("Accept", "application/json");

            // setDoOutput(true) is required before getOutputStream can be used to send the JSON
            // body.
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("POST");

            // parsing the url string into the params of the direction request
            Uri parsedUrl = Uri.parse(strUrl);


            Direction.Source source;
            Direction.Destination destination;

            // origin must be "lat,lng"; for example, origin=19.1,72.9 yields Source(19.1, 72.9). A
            // missing or malformed parameter throws, which the catch below turns into an empty
            // result.
            String mOrigin = parsedUrl.getQueryParameter("origin");
            String originLatlng1 = mOrigin.split(",")[0];
            String originLatlng2 = mOrigin.split(",")[1];

            source = new Direction.Source(Double.parseDouble(originLatlng1), Double.parseDouble(originLatlng2));

            String mDestination = parsedUrl.getQueryParameter("destination");
            String destLatLng1, destLatLng2, placeId = "";
            // A value such as "place_id:abc" becomes placeId "abc", and the coordinates then come
            // from the location parameter. Otherwise destination itself must be "lat,lng" and
            // placeId stays empty.
            if (mDestination.contains("place_id")) {
                placeId = mDestination.replace("place_id:", "");
                String mLocation = parsedUrl.getQueryParameter("location");
                destLatLng1 = mLocation.split(",")[0];
                destLatLng2 = mLocation.split(",")[1];
            } else {
                mDestination = parsedUrl.getQueryParameter("destination");
                destLatLng1 = mDestination.split(",")[0];
                destLatLng2 = mDestination.split(",")[1];
            }
            destination = new Direction.Destination(Double.parseDouble(destLatLng1), Double.parseDouble(destLatLng2), placeId);

            // Travel mode is always driving.
            Direction direction = new Direction(source, destination, "driving");
            String jsonInputString = new Gson().toJson(direction);
            Log.d("__", jsonInputString);

            // try-with-resources closes the output stream once the UTF-8 bytes are written.
            try (OutputStream os = urlConnection.getOutputStream()) {
                byte[] input = jsonInputString.getBytes(StandardCharsets.UTF_8);
                os.write(input, 0, input.length);
            }

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            // readLine drops the line breaks, so the reply is joined into one string; JSON parses
            // the same without them.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();
            Log.d("downloadUrl", data);

            br.close();
            // The fallback runs only on the first call and only for an empty routes array. It
            // sends the location parameter to the nearby endpoint, writes the returned coordinates
            // into destination and replaces data with the second download. If the nearby body is
            // null, the original empty-routes reply is kept.
            if (retry) {
                JSONObject obj = new JSONObject(data);
                if (obj.has("routes")) {
                    if (obj.getJSONArray("routes").length() == 0) {
                        //we need to redirect to the nearest point
                        NearbyRequest nearbyRequest = createNearbyRequest(strUrl);
                        // execute() is synchronous, which is acceptable because this runs inside
                        // doInBackground.
                        Response<NearByResponse> response = RetrofitManager.getInstance().postRequest(Constants.getApiUrl() + "geoLocation/nearByLocation", nearbyRequest).execute();
                        if (response != null && response.body() != null) {
                            data = downloadUrl(replaceDestination(strUrl, response.body()), false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // data is assigned before the fallback, so an exception during the fallback still
            // returns the first reply.
            Log.d("Exception", e.toString());
        } finally {
            // Closing can throw IOException out of this method; doInBackground catches it.
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }


    /**
     * Coordinates come from the location parameter, not from origin; the last two arguments are
     * empty strings.
     */
    private NearbyRequest createNearbyRequest(String url) {
        // parsing the url string into the params of the nearby request
        Uri parsedUrl = Uri.parse(url);
        String mOrigin = parsedUrl.getQueryParameter("location");
        String originLatlng1 = mOrigin.split(",")[0];
        String originLatlng2 = mOrigin.split(",")[1];

        return new NearbyRequest(originLatlng1, originLatlng2, "", "");
    }

    /**
     * For example, destination=place_id:abc with a response of 19.1, 72.9 becomes
     * destination=19.1,72.9, so the retried download takes the plain-coordinate branch.
     */
    private String replaceDestination(String url, NearByResponse response) {
        Uri parsedUrl = Uri.parse(url);
        return replaceQueryParameter(parsedUrl, "destination", response.getLatitude() + "," + response.getLongitude()).toString();
    }

    private Uri replaceQueryParameter(Uri uri,
                                      String key,
                                      String newValue) {
        // The query is rebuilt from the unique parameter names, each taking its first value, so
        // repeated keys collapse to one entry.
        Set<String> params = uri.getQueryParameterNames();
        Uri.Builder newUri = uri.buildUpon().clearQuery();
        for (String param : params) {
            newUri.appendQueryParameter(param,
                    param.equals(key) ? newValue : uri.getQueryParameter(param));
        }
        return newUri.build();
    }

    /**
     * AsyncTask.execute must be called on the main thread; every call starts a new download and
     * parse chain.
     */
    public void fetchDirections(String url) {

        // Start downloading the route json
        new DownloadTask().execute(url);

    }

    private class DownloadTask extends AsyncTask<String, Void, String> {

        // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {

            // For storing data from web service
            String data = "";

            try {
                // Fetching the data from web service
                data = downloadUrl(url[0], true);
                Log.d("Background Task data", data);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        // Executes in UI thread, after the execution of
        // doInBackground()
        @Override
        protected void onPostExecute(String result) {
            // An empty result string makes the JSONObject constructor in ParserTask throw, so that
            // task yields null.
            super.onPostExecute(result);

            ParserTask parserTask = new ParserTask();

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);
        }
    }

    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        /**
         * Filled in the background from the parser and read in onPostExecute; it needs one entry
         * per route index.
         */
        List<DistanceMatrix> routes;

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                // On any parse failure routes stays null, and onPostExecute then returns without
                // calling the listener.
                jObject = new JSONObject(jsonData[0]);
                Log.d("ParserTask", jsonData[0]);
                DirectionsParser parser = new DirectionsParser();
                Log.d("ParserTask", parser.toString());

                // Starts parsing data
                routes = parser.parse(jObject);
                this.routes = parser.getDistanceMatrices();
                Log.d("ParserTask", "Executing routes");
                Log.d("ParserTask", routes.toString());

            } catch (Exception e) {
                Log.d("ParserTask", e.toString());
                e.printStackTrace();
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            // Each loop pass replaces lineOptions, so only the last route survives, matched with
            // the distance matrix at index result.size() - 1.
            ArrayList<LatLng> points = null;
            PolylineOptions lineOptions = null;
            if (result == null) {
                return;
            }

            // Traversing through all the routes
            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList<>();
                lineOptions = new PolylineOptions();

                // Fetching i-th route
                List<HashMap<String, String>> path = result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    // Each point needs string "lat" and "lng" entries; for example,
                    // {"lat":"19.1","lng":"72.9"} becomes LatLng(19.1, 72.9).
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);

                    points.add(position);
                }

                // Adding all the points in the route to LineOptions
                lineOptions.addAll(points);
                // Width is in pixels.
                lineOptions.width(10);
                lineOptions.color(Color.RED);

                Log.d("onPostExecute", "onPostExecute lineoptions decoded");

            }

            // Handing the last decoded route to the listener
            if (lineOptions != null) {
                // An empty result list leaves lineOptions null, so the else branch only logs.
                listener.onDirectionsReady(lineOptions, this.routes.get(result.size() - 1));
            } else {
                Log.d("onPostExecute", "without Polylines drawn");
            }
        }
    }
}
