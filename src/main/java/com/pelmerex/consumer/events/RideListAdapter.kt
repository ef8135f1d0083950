/*
 * Shows a fixed list of rides in a RecyclerView as one styled card per ride, and reports taps to a
 * registered listener. onCreateViewHolder inflates the item layout and builds a holder that styles
 * its card and wires the click once. onBindViewHolder then fills four text views from the ride at
 * the bound position. setItemClickListener must be called before any row is tapped, because the
 * click handler reads the listener only at tap time.
 */
package com.pelmerex.consumer.events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.booking.RideModel
import app.ids.LayoutIds
import app.ids.ViewIdTable
import ui.CardViewStyler

class RideListAdapter(
    val rides: List<RideModel>
) : RecyclerView.Adapter<RideListAdapter.RideViewHolder>() {

    interface ItemClickListener {
        fun onRideClick(ride: RideModel)
    }

    lateinit var listener: ItemClickListener

    inner class RideViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            CardViewStyler.style(view.findViewById<CardView>(ViewIdTable.ride_card))
            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, so a recycled holder reports the
                // ride it currently shows rather than the one it was first created for.
                listener.onRideClick(rides[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.ride_list_item, parent, false)
        return RideViewHolder(view)
    }

    override fun onBindViewHolder(holder: RideViewHolder, position: Int) {
        val ride = rides[position]

        // A ride without a pickup address yields null here, which clears the text left over from
        // an earlier binding of this recycled view.
        holder.itemView.findViewById<TextView>(ViewIdTable.pickup_location_tv).text =
            ride.pickupAddress?.addressLine1
        holder.itemView.findViewById<TextView>(ViewIdTable.car_category_tv).text =
            ride.details.title
        holder.itemView.findViewById<TextView>(ViewIdTable.no_of_cars_tv).text =
            ride.details.subtitle
        holder.itemView.findViewById<TextView>(ViewIdTable.no_of_days_tv).text =
            ride.details.code
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = rides.size
}
