/*
 * Reacts to a tap on one service row in the home screen's menu by reconfiguring the pickup and
 * drop-off section for that service. On each click, it sets the pickup banner text, resets every
 * row in the menu to its normal icon, and then shows or hides the drop and pickup views according
 * to the tapped item's name. Last, it gives the tapped row its selected icon and stores the name
 * in the activity's selectedService. The listener reads the activity's bookingType and services
 * but never writes them; it writes only views and selectedService.
 */
package com.pelmerex.consumer.home

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.items.ListItem
import app.databinding.ImageTextBindingBase
import app.ids.ViewIdTable

internal class ServiceTypeClickListener(
    private val binding: ImageTextBindingBase,
    private val item: ListItem,
    private val activity: HomeActivity,
    // Passed in by the creator but not used here
    text: String
) : View.OnClickListener {

    /**
     * The resets run before the highlight, so the tapped row keeps its selected icon and all other
     * rows show their plain icon.
     */
    override fun onClick(v: View) {

        // ---------- Header text ----------
        if (item.name == "Long Term" || item.name == "Event") {
            activity.findViewById<TextView>(ViewIdTable.pickup_banner).text = "LOCATION"
        } else {
            activity.findViewById<TextView>(ViewIdTable.pickup_banner).text = "Pickup Location"
        }

        // ---------- Reset every service row ----------
        val container = activity.findViewById<LinearLayout>(ViewIdTable.ll_menu)

        // Child i is paired with activity.services[i], so the menu must not hold more children
        // than services or the index throws. A child with no data binding is skipped by the safe
        // call.
        for (i in 0 until container.childCount) {
            val row = androidx.databinding.DataBindingUtil.getBinding<ImageTextBindingBase>(
                container.getChildAt(i)
            )
            row?.setPosition(activity.services[i].icon)
        }

        // ---------- Service-specific UI ----------
        when (item.name) {

            "Rentals" -> {
                if (activity.bookingType == "Rentals") {
                    activity.clearDropLocation()
                }

                activity.findViewById<TextView>(ViewIdTable.drop_banner).text =
                    "Drop Location (OPTIONAL)"

                activity.findViewById<CardView>(ViewIdTable.drop_layout).visibility =
                    View.VISIBLE

                activity.findViewById<RelativeLayout>(ViewIdTable.pick_up_layout).visibility =
                    View.VISIBLE
            }

            "Transfer" -> {
                // The drop location is cleared only when the current bookingType differs from this
                // one, for example when it is "Rentals" and Transfer is tapped.
                if (activity.bookingType != "Transfer") {
                    activity.clearDropLocation()
                }

                activity.findViewById<TextView>(ViewIdTable.drop_banner).text =
                    "Drop Location"

                activity.findViewById<CardView>(ViewIdTable.drop_layout).visibility =
                    View.VISIBLE

                activity.findViewById<RelativeLayout>(ViewIdTable.pick_up_layout).visibility =
                    View.VISIBLE
            }

            "Customize" -> {

                activity.findViewById<TextView>(ViewIdTable.drop_banner).text =
                    "Drop Location"

                // Customize hides both the drop and pickup sections.
                activity.findViewById<CardView>(ViewIdTable.drop_layout).visibility =
                    View.GONE

                activity.findViewById<RelativeLayout>(ViewIdTable.pick_up_layout).visibility =
                    View.GONE
            }

            "Long Term" -> {

                activity.findViewById<TextView>(ViewIdTable.drop_banner).text =
                    "Drop Location"

                // Long Term keeps pickup visible but hides drop, and Event below does the same.
                activity.findViewById<CardView>(ViewIdTable.drop_layout).visibility =
                    View.GONE

                activity.findViewById<RelativeLayout>(ViewIdTable.pick_up_layout).visibility =
                    View.VISIBLE
            }

            "Event" -> {

                activity.findViewById<TextView>(ViewIdTable.drop_banner).text =
                    "Drop Location"

                activity.findViewById<CardView>(ViewIdTable.drop_layout).visibility =
                    View.GONE

                activity.findViewById<RelativeLayout>(ViewIdTable.pick_up_layout).visibility =
                    View.VISIBLE
            }

            "Outstation" -> {
                // This uses the same clearing rule as Transfer.
                if (activity.bookingType != "Outstation") {
                    activity.clearDropLocation()
                }

                activity.findViewById<TextView>(ViewIdTable.drop_banner).text =
                    "Drop Location"

                activity.findViewById<CardView>(ViewIdTable.drop_layout).visibility =
                    View.VISIBLE

                activity.findViewById<RelativeLayout>(ViewIdTable.pick_up_layout).visibility =
                    View.VISIBLE
            }
        }

        // ---------- Highlight selected service ----------
        binding.setPosition(item.selectedIcon)

        // ---------- Pass selected service to the activity ----------
        activity.selectedService = item.name
    }
}
