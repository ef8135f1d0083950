/*
 * Robolectric tests for the round-trip booking screen, running against one TestBackend started for
 * the whole class. openWithTimes opens the screen for a Pune to Mumbai trip and waits for a
 * package id. It then picks tomorrow at 08:00 as the start and the day after at 20:00 as the
 * return. One test follows a chosen car through to ConfirmBookingActivity. The other checks that
 * switching the trip type clears earlier choices, using the confirm button's toasts.
 */
package com.pelmerex.consumer.outstation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIdTable
import backend.TestBackend
import com.pelmerex.consumer.R
import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.confirmbooking.BookingFlow
import com.pelmerex.consumer.confirmbooking.ConfirmBookingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RoundTripActivityTest {
    companion object {
        /**
         * The backend is started once per class rather than per test, so both tests share its
         * state.
         */
        @BeforeClass @JvmStatic fun start() = TestBackend.start()
        @AfterClass @JvmStatic fun stop() = TestBackend.stop()
    }

    // opens the screen for Pune to Mumbai and picks a start and a return time 36 hours apart
    private fun openWithTimes(): RoundTripActivity {
        val mumbai = BookingFlow.place("Andheri, Mumbai", "19.1136", "72.8697", "400053", "Mumbai")
        val activity = Robolectric.buildActivity(RoundTripActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RoundTripActivity::class.java)
                .putExtra("pick", BookingFlow.pickup).putExtra("drop", mumbai)).setup().get()
        // The date pickers are used only after the screen has received a package id from the
        // backend.
        BookingFlow.waitFor { activity.packageId != null }
        activity.findViewById<TextView>(ViewIdTable.start_date_time_tv).performClick()
        BookingFlow.pickDate(activity, BookingFlow.daysAhead(1))
        BookingFlow.pickTime(activity, 8, 0)
        activity.findViewById<TextView>(ViewIdTable.return_date_time_tv).performClick()
        BookingFlow.pickDate(activity, BookingFlow.daysAhead(2))
        // The start is 08:00 one day ahead and the return is 20:00 two days ahead, so the gap is
        // 24 + 12 = 36 hours.
        BookingFlow.pickTime(activity, 20, 0)
        return activity
    }

    @Test fun roundTripWithAReturnDateAndAStopReachesTheConfirmScreen() {
        val stop = BookingFlow.place("Lonavala", "18.7546", "73.4062", "410401", "Lonavala")
        val activity = openWithTimes()
        activity.findViewById<View>(ViewIdTable.add_destination_layout).performClick()
        // Tapping add-destination starts the place search for a result. The search screen is not
        // run; its result is delivered directly on the next line.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals("ADD_DESTINATION", search.intent.getStringExtra("TYPE_OF_ADDRESS"))
        // The picked stop arrives as the "model" extra with RESULT_OK, just as a search screen
        // would return it.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("model", stop))

        val cars = activity.findViewById<RecyclerView>(ViewIdTable.recycler_car_category)
        // Car categories load asynchronously, so the test waits for the first row before tapping
        // it.
        BookingFlow.waitFor { BookingFlow.row(cars, 0) != null }
        BookingFlow.row(cars, 0)!!.performClick()
        activity.findViewById<View>(ViewIdTable.confirm_btn).performClick()
        val next = shadowOf(activity).nextStartedActivity
        val booking = next.getSerializableExtra("booking") as AvailableBooking
        // 36 * 3_600_000 = 129_600_000 ms, the gap between the two times picked in openWithTimes.
        assertEquals(36 * 3_600_000L, booking.timeDetails.returnTime - booking.timeDetails.pickupTime)
        assertEquals("OUTSTATION_ROUND_TRIP", booking.selectedPackage.bookingPackage)

        val confirm = Robolectric.buildActivity(ConfirmBookingActivity::class.java, next).setup().get()
        // The confirm screen shows the return time and the stop added above as its first
        // destination.
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.return_dt_layout).visibility)
        assertEquals("Lonavala", confirm.findViewById<TextView>(R.id.destination_one_tv).text)
    }

    @Test fun switchingTripTypeDropsTheChosenCarAndTheOneWayReturnTime() {
        val activity = openWithTimes()
        val cars = activity.findViewById<RecyclerView>(ViewIdTable.recycler_car_category)
        BookingFlow.waitFor { BookingFlow.row(cars, 0) != null }
        BookingFlow.row(cars, 0)!!.performClick()
        // Switching to one way must drop the car chosen above, so the confirm tap is refused with
        // the car toast.
        activity.findViewById<View>(ViewIdTable.one_way_layout).performClick()
        activity.findViewById<View>(ViewIdTable.confirm_btn).performClick()
        assertEquals("Please Select Car Category", ShadowToast.getTextOfLatestToast())
        // Switching back to round trip does not bring back the earlier return time, so the end
        // date is now reported missing.
        activity.findViewById<View>(ViewIdTable.round_trip_layout).performClick()
        activity.findViewById<View>(ViewIdTable.confirm_btn).performClick()
        assertEquals("Please select end date", ShadowToast.getTextOfLatestToast())
        // Neither refused confirm tap started an activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
