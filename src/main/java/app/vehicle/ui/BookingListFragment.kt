/*
 * Shows one list of bookings or enquiries that its host pushes in through consume, and opens the
 * matching detail screen when an item is tapped. The fragment and its adapter share one items
 * list. Each push refills that list in place, and showItems redraws it and switches the empty text
 * on or off.
 */
package app.vehicle.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.adapter.BookingListAdapter
import app.ids.LayoutIds
import app.ids.ViewIdTable
import booking.viewmodel.SerializableListConsumer
import com.pelmerex.consumer.customize.CustomizeConfirmActivity
import com.pelmerex.consumer.events.EventBookingConfirmedActivity
import com.pelmerex.consumer.events.LongTermConfirmedActivity
import com.pelmerex.consumer.events.LongTermRequest
import com.pelmerex.consumer.mybooking.MyBookingsActivity
import com.pelmerex.consumer.mybooking.TripScheduledActivity
import java.io.Serializable

// One tab of My Bookings ("type": 1 personal, 2 business, 3 enquiry): the list the activity hands over.
class BookingListFragment : Fragment(), SerializableListConsumer, BookingListAdapter.OnItemClickListener {
    private val items = ArrayList<Serializable>()
    /**
     * Built with the fragment, not the view, so a push that arrives before onCreateView still
     * lands in items and is shown once the view exists.
     */
    private val adapter = BookingListAdapter(items).also { it.listener = this }
    private var emptyView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragmentBookingList, container, false)
        view.findViewById<RecyclerView>(ViewIdTable.recyclerView).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        emptyView = view.findViewById<TextView>(ViewIdTable.textView).also {
            // A missing argument bundle gives null, which falls to the else branch.
            it.text = when (arguments?.getInt("type")) {
                MyBookingsActivity.getBusinessType() -> "No business trips yet"
                MyBookingsActivity.TYPE_ENQUIRY -> "No enquiries yet"
                else -> "No trips yet"
            }
        }
        showItems()
        return view
    }

    /**
     * Before the view exists, emptyView is null and the ?. skips the visibility step; onCreateView
     * calls showItems again later.
     */
    override fun consume(list: ArrayList<Serializable>) {
        items.clear()
        items.addAll(list)
        showItems()
    }

    private fun showItems() {
        adapter.notifyDataSetChanged()
        emptyView?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onItemClick(item: Serializable) {
        val intent = if (item is LongTermRequest) {
            // For example, bookingType "Customize" lowercases to customize and opens the customize
            // screen with the item in a one-element list. Any value other than customize or event
            // opens the long-term screen.
            when (item.bookingType.lowercase()) {
                "customize" -> Intent(context, CustomizeConfirmActivity::class.java).putExtra("customise", arrayListOf(item))
                "event" -> Intent(context, EventBookingConfirmedActivity::class.java).putExtra("event", arrayListOf(item))
                else -> Intent(context, LongTermConfirmedActivity::class.java).putExtra("event", arrayListOf(item))
            }.putExtra("hide", true)
        } else {
            Intent(context, TripScheduledActivity::class.java).putExtra("model", item)
        }
        startActivity(intent)
    }
}
