/*
 * Filtering calls the Places autocomplete API on the Filter's worker thread; publishResults then
 * replaces the prediction list on the main thread and redraws every row, each showing one
 * prediction's full text.
 */
package app.booking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import java.util.concurrent.TimeUnit

// Places autocomplete predictions for the typed text; a tap hands the list and position to the Listener (the context).
class SearchResultsAdapter(
    private val context: Context,
    private val layoutId: Int,
    bounds: LatLngBounds?
) : RecyclerView.Adapter<SearchResultsAdapter.Holder>(), Filterable {

    private val placesClient = Places.createClient(context)
    private var predictions = ArrayList<Prediction>()

    /**
     * toString gives the text shown in a row, and placeId identifies the place.
     */
    class Prediction(val placeId: CharSequence, private val description: CharSequence) {
        override fun toString() = description.toString()
    }

    interface Listener {
        fun onPlacePredicted(prediction: ArrayList<Prediction>?, position: Int)
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The cast fails unless the Context passed in implements Listener; adapterPosition is
            // read at tap time.
            view.setOnClickListener { (context as Listener).onPlacePredicted(predictions, adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as TextView).text = predictions[position].toString()
    }

    override fun getItemCount() = predictions.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null query leaves the results without values, which publishResults turns into an
            // empty list.
            if (constraint != null) {
                val request = FindAutocompletePredictionsRequest.builder().setQuery(constraint.toString()).build()
                val task = placesClient.findAutocompletePredictions(request)
                // An already finished task is read directly; otherwise this thread blocks for up
                // to 60 seconds, and Tasks.await throws on failure or timeout.
                val response = if (task.isComplete) task.result!! else Tasks.await(task, 60, TimeUnit.SECONDS)
                // getFullText(null) gives the text without highlighting of matched parts; a new
                // list is built each time, so a list already handed to the Listener stays
                // unchanged.
                val found = response.autocompletePredictions.mapTo(ArrayList()) { Prediction(it.placeId, it.getFullText(null)) }
                results.values = found
                results.count = found.size
            }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Anything but a list, including null values, clears the rows.
            predictions = results?.values as? ArrayList<Prediction> ?: ArrayList()
            notifyDataSetChanged()
        }
    }
}
