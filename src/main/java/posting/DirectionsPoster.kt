package posting

import android.content.Context
import app.nearby.DirectionsFetcher
import map.DirectionsCallback

// Posts a directions request through the backend; the route and its distance go back to the screen.
class DirectionsPoster(private val context: Context) {
    fun post(request: String) {
        // The context must implement DirectionsCallback, or the cast throws ClassCastException.
        DirectionsFetcher(context as DirectionsCallback).fetchDirections(request)
    }
}
