/*
 * Shows a confirmation screen for the booking passed in the launching intent, with its pickup
 * time, and offers three ways back to the home screen: the back key, the home card and the
 * toolbar's home button. Each way starts HomeActivity and then calls finishAffinity, so the
 * booking flow's activities are removed from the task rather than left behind the home screen.
 */
package com.pelmerex.consumer.confirmbooking

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ids.LayoutIds
import app.ids.StringIds
import app.ids.ViewIdTable
import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.bookingpresenter.model.BookingTimes
import com.pelmerex.consumer.home.HomeActivity
import com.pelmerex.consumer.utils.BaseActivity
import util.DateFormatter

class TripScheduleActivity : BaseActivity(), View.OnClickListener {
    override fun onBackPressed() {
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    override fun onClick(view: View?) {
        val homeCardId = ViewIdTable.home_card
        if (view?.id == homeCardId) {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(LayoutIds.activityTripSchedule)
        // The launching intent must carry an AvailableBooking under "booking". The cast is
        // non-null, so a missing extra throws here before any view is bound.
        val booking = this.intent.getSerializableExtra("booking") as AvailableBooking
        val view = this.findViewById<CardView>(ViewIdTable.home_card)
        view.setOnClickListener(this)
        val bookingText = this.findViewById<TextView>(ViewIdTable.booking_tv)
        val timeDetails: BookingTimes = booking.timeDetails
        // The text is the localized pickup label, a space, then the pickup time formatted with the
        // day-month and 12-hour-clock pattern given.
        bookingText.setText(this.getString(StringIds.pickupTimeLabel) + " " + DateFormatter.format(timeDetails.pickupTime, "dd-MMM hh:mm aa"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        }
        // Still delegates to super after navigating home, so items other than home keep the base
        // class's handling.
        return super.onOptionsItemSelected(item)
    }
}
