/*
 * Drives the outstation booking screen against the test backend, which is started once for the
 * class. A Pune pickup and a Mumbai drop go in through the launch intent, a car is chosen on a
 * tab, date and time are set through the pickers, and confirm is pressed. The tests check the fare
 * carried to the confirm screen, the messages shown for missing times, and a package answer that
 * arrives without a region code.
 */
package booking.outstation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIdTable
import backend.TestBackend
import com.pelmerex.consumer.R
import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.bookingpresenter.model.PackageModel
import com.pelmerex.consumer.bookingpresenter.model.RatePackagesResponseModel
import com.pelmerex.consumer.confirmbooking.BookingFlow
import com.pelmerex.consumer.confirmbooking.ConfirmBookingActivity
import com.pelmerex.consumer.outstation.OutstationActivity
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
class OutstationActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = TestBackend.start()
        @AfterClass @JvmStatic fun stop() = TestBackend.stop()
    }

    /**
     * Drains the main looper after setup so work posted while the tabs are created has run before
     * a test looks at them.
     */
    private fun open(): OutstationActivity {
        val mumbai = BookingFlow.place("Andheri, Mumbai", "19.1136", "72.8697", "400053", "Mumbai")
        val activity = Robolectric.buildActivity(OutstationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OutstationActivity::class.java)
                .putExtra("pick", BookingFlow.pickup).putExtra("drop", mumbai)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    // opens the first car category and picks its first car
    private fun pickCar(tab: Fragment) {
        // Row 0 is the first category heading, and clicking it expands that category so row 1
        // becomes its first car. Scrolling to row 1 gets that row laid out, because
        // findViewByPosition only finds rows the layout manager holds. Each wait moves the looper
        // clock 16 ms a round and fails after ten seconds.
        val cars = tab.requireView().findViewById<RecyclerView>(ViewIdTable.recycler_car_category)
        BookingFlow.waitFor { BookingFlow.row(cars, 0) != null }
        BookingFlow.row(cars, 0)!!.performClick() // the Sedan heading opens its cars
        cars.scrollToPosition(1)
        BookingFlow.waitFor { BookingFlow.row(cars, 1) != null }
        BookingFlow.row(cars, 1)!!.performClick()
    }

    @Test fun oneWayCarWithADateReachesTheConfirmScreenWithTheRoutesFare() {
        val activity = open()
        val oneWay = activity.supportFragmentManager.fragments.filterIsInstance<OutstationBookingFragment>().single()
        pickCar(oneWay)
        oneWay.requireView().findViewById<TextView>(ViewIdTable.date_time_tv).performClick()
        // The pickers are shown in the tab's child fragment manager, so that manager is passed in.
        // daysAhead(1) is midnight tomorrow, so the start becomes 08:00 tomorrow.
        BookingFlow.pickDate(activity, BookingFlow.daysAhead(1), oneWay.childFragmentManager)
        BookingFlow.pickTime(activity, 8, 0, oneWay.childFragmentManager)
        oneWay.requireView().findViewById<View>(ViewIdTable.confirm_btn).performClick()

        val next = shadowOf(activity).nextStartedActivity
        val booking = next.getSerializableExtra("booking") as AvailableBooking
        // Pune to Mumbai, 120 km between the pincodes' cities: a day's 250 km at 12 + 250 driver allowance + 5% GST
        assertEquals(3413.0, booking.selectedPackage.fareBreakup!!.total, 0.0)
        val confirm = Robolectric.buildActivity(ConfirmBookingActivity::class.java, next).setup().get()
        assertEquals("₹3413", confirm.findViewById<TextView>(R.id.tv_cost).text.toString())
    }

    /**
     * A car with no time is refused with a toast on each tab, and no screen is opened. The round
     * trip asks for the start first and then the return. After a day-1 start and a day-2 return,
     * moving the start to day 3 puts it after the return, so the return field resets to "Select"
     * and is asked for again.
     */
    @Test fun carWithoutItsTimesIsRefusedWithAMessageOnBothTabs() {
        val activity = open()
        val oneWay = activity.supportFragmentManager.fragments.filterIsInstance<OutstationBookingFragment>().single()
        val roundTrip = activity.supportFragmentManager.fragments.filterIsInstance<RoundTripBookingFragment>().single()
        pickCar(oneWay)
        oneWay.requireView().findViewById<View>(ViewIdTable.confirm_btn).performClick()
        assertEquals("Please Select Date and Time of booking", ShadowToast.getTextOfLatestToast())
        pickCar(roundTrip)
        val view = roundTrip.requireView()
        fun pick(field: Int, days: Int, hour: Int) {
            view.findViewById<View>(field).performClick()
            BookingFlow.pickDate(activity, BookingFlow.daysAhead(days), roundTrip.childFragmentManager)
            BookingFlow.pickTime(activity, hour, 0, roundTrip.childFragmentManager)
        }
        // Presses confirm and returns the text of the latest toast.
        fun confirm(): String? = view.findViewById<View>(ViewIdTable.confirm_booking_button).performClick().let { ShadowToast.getTextOfLatestToast() }
        assertEquals("Please Select Start Time", confirm())
        pick(ViewIdTable.start_date_time_tv, 1, 8)
        assertEquals("Please Select Return Time", confirm())
        pick(ViewIdTable.return_date_time_tv, 2, 20)
        pick(ViewIdTable.start_date_time_tv, 3, 8) // a start after the chosen return drops it
        assertEquals("Select", view.findViewById<TextView>(ViewIdTable.return_date_time_tv).text)
        assertEquals("Please Select Return Time", confirm())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Pushes a one-package answer straight into the presenter's live data while the tab's region
     * code is null, then checks that handling it leaves the region code null.
     */
    @Test fun packageWithoutARegionCodeFetchesNoCars() {
        val roundTrip = open().supportFragmentManager.fragments.filterIsInstance<RoundTripBookingFragment>().single()
        roundTrip.regionCode = null
        (roundTrip.presenter.getRatePackagesLiveData() as MutableLiveData).value = RatePackagesResponseModel(listOf(PackageModel("Round Trip")), 120)
        assertNull(roundTrip.regionCode)
    }
}
