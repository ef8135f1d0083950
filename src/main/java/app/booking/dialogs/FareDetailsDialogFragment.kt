/*
 * Fills a message dialog with a text fare estimate built from the fragment arguments, and closes
 * the dialog on the dismiss button.
 */
package app.booking.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ids.LayoutIds
import app.ids.ViewIdTable
import com.pelmerex.consumer.bookingpresenter.model.BookingTimes
import com.pelmerex.consumer.bookingpresenter.model.Rate
import map.DistanceMatrix

// The local fare estimate of a rate that has no server breakup: over the route's distance ("matrix") and the trip's hours ("time").
class FareDetailsDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.layoutMessageDialog, container, false)
        // The rate argument is required, and a missing one fails this cast.
        val rate = arguments?.getSerializable("rate") as Rate
        val km = arguments?.getParcelable<DistanceMatrix>("matrix")?.totalKm() ?: 0.0
        // Hours are the trip length raised to the rate's minimum; for example, 3.5 trip hours with
        // minimumHours 4 give 4.0, and with neither present the result is 0.0.
        val hr = maxOf((arguments?.getSerializable("time") as BookingTimes?)?.diffInHr() ?: 0.0, (rate.minimumHours ?: 0).toDouble())
        view.findViewById<TextView>(ViewIdTable.tvMessage).text = estimate(rate, km, hr)
        view.findViewById<Button>(ViewIdTable.dismissButton).setOnClickListener { dismiss() }
        return view
    }

    private fun estimate(rate: Rate, km: Double, hr: Double): String {
        // A null carModel leaves only the vehicle name, because trim drops the leading space.
        val lines = arrayListOf("${rate.carModel ?: ""} ${rate.vehicleName}".trim())
        if (rate.bookingType == "OUTSTATION") {
            lines.add("Base fare (${rate.getBaseFareOutstation(hr)}): ₹${rate.getOutStationBaseFareRate(hr)}")
            if (rate.driverDayAllowance != null) lines.add("Driver allowance: ${rate.getDriverChargeText(hr)}")
        } else {
            lines.add("Base fare (first ${rate.minimumKms} Km): ₹${rate.rate}")
        }
        lines.add("Extra km: ${rate.getAdditionalKmText(km, hr)}")
        // With no distance (km 0.0, as when no matrix argument is given) no total is shown, and an
        // outstation rate also needs a driver allowance before one is shown.
        if (km > 0 && (rate.bookingType != "OUTSTATION" || rate.driverDayAllowance != null))
            lines.add("Estimated fare: ₹${rate.getEstimatedRate(km, hr, hr)}")
        return lines.joinToString("\n")
    }
}
