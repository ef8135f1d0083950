/*
 * Robolectric tests of LocalActivity, opened with BookingFlow.pickup as its "pick" extra against a
 * class-wide TestBackend. The booking path waits for the packages, picks a date and time through
 * BookingFlow, waits for fares to load into packageDetails, taps a package chip and a car row,
 * then taps book. It then reads the AvailableBooking carried by the started intent. The second
 * test picks a time only ten minutes ahead and checks that the field stays "Select" and booking is
 * refused.
 */
package com.pelmerex.consumer.local

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.pelmerex.consumer.R
import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.confirmbooking.BookingFlow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LocalActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = TestBackend.start()
        @AfterClass @JvmStatic fun stop() = TestBackend.stop()
    }

    private fun open() = Robolectric.buildActivity(LocalActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LocalActivity::class.java).putExtra("pick", BookingFlow.pickup)).setup().get()

    @Test fun chosenPackageAndCarReachTheConfirmScreen() {
        val activity = open()
        // Packages arrive from the backend asynchronously; the date field is tapped only once at
        // least one is loaded.
        BookingFlow.waitFor { activity.packages.isNotEmpty() }
        activity.findViewById<TextView>(R.id.date_time_tv).performClick()
        // The date is two days ahead, with a pickup at 9:00.
        BookingFlow.pickDate(activity, BookingFlow.daysAhead(2))
        BookingFlow.pickTime(activity, 9, 0)
        // the time fetches fares for the spinner's package: let them land before another package is chosen
        TestBackend.idleUntil(Duration.ofMillis(16)) { activity.packageDetails.isNotEmpty() }

        val chips = activity.findViewById<RecyclerView>(R.id.recycler_car_package)
        // The wait needs both the chip list and a laid-out row at index 2 before a chip is tapped.
        BookingFlow.waitFor { activity.carPackageAdapter.packageList.isNotEmpty() && BookingFlow.row(chips, 2) != null }
        // The 8HR80KM chip is found by the suffix of its name rather than by a fixed position,
        // since the order comes from the backend.
        val eightHours = activity.carPackageAdapter.packageList.indexOfFirst { it.packages.endsWith("8HR80KM") }
        BookingFlow.row(chips, eightHours)!!.performClick()
        // Tapping a chip fetches new fares; the car rows are used only once packageDetails refer
        // to 8HR80KM, not to the earlier package.
        BookingFlow.waitFor { activity.packageDetails.firstOrNull()?.bookingPackage == "8HR80KM" }

        val cars = activity.findViewById<RecyclerView>(R.id.recycler_car_category)
        BookingFlow.waitFor { BookingFlow.row(cars, 1) != null }
        // Row 1 is the second car, so the booking must carry packageDetails[1].
        BookingFlow.row(cars, 1)!!.performClick()
        activity.findViewById<TextView>(R.id.book_button).performClick()
        val booking = shadowOf(activity).nextStartedActivity.getSerializableExtra("booking") as AvailableBooking
        assertEquals("LOCAL", booking.selectedPackage.bookingType)
        // The stored package keeps the label together with the code, "8 Hrs 80 Km | 8HR80KM",
        // which is why the lookup above matches on endsWith.
        assertEquals("8 Hrs 80 Km | 8HR80KM", booking.selectedPackage.bookingPackage)
        // The rate id and fare breakup must both come from the tapped car row, index 1.
        assertEquals(activity.packageDetails[1].id, booking.rateId)
        assertEquals(activity.packageDetails[1].fareBreakup, booking.selectedPackage.fareBreakup)
    }

    @Test fun timeInsideTheLeadTimeLeavesNoPickupTime() {
        val activity = open()
        BookingFlow.waitFor { activity.packages.isNotEmpty() }
        // The chosen time is ten minutes from now, which the test name places inside the lead
        // time.
        val soon = Calendar.getInstance().apply { add(Calendar.MINUTE, 10) }
        activity.findViewById<TextView>(R.id.date_time_tv).performClick()
        BookingFlow.pickDate(activity, soon.timeInMillis)
        BookingFlow.pickTime(activity, soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE))
        // A rejected time leaves the field on "Select", so book is refused with the date-and-time
        // toast.
        assertEquals("Select", activity.findViewById<TextView>(R.id.date_time_tv).text)
        activity.findViewById<TextView>(R.id.book_button).performClick()
        assertEquals("Please Select Date and Time of booking", ShadowToast.getTextOfLatestToast())
    }
}
