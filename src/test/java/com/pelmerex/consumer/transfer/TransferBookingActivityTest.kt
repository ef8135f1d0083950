/*
 * Robolectric tests for the transfer booking screen against a TestBackend shared by the whole
 * class. open() launches the screen with the pickup and drop places that BookingFlow provides. The
 * first test picks a time tomorrow, takes the first car package, and checks that its id and fare
 * carry through the "booking" extra to ConfirmBookingActivity. The second test picks a time only
 * ten minutes away and expects it to be refused.
 */
package com.pelmerex.consumer.transfer

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking.dialogs.ConfirmDialogFragment
import app.ids.ViewIdTable
import backend.TestBackend
import com.pelmerex.consumer.R
import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.confirmbooking.BookingFlow
import com.pelmerex.consumer.confirmbooking.ConfirmBookingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TransferBookingActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = TestBackend.start()
        @AfterClass @JvmStatic fun stop() = TestBackend.stop()
    }

    private fun open() = Robolectric.buildActivity(TransferBookingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), TransferBookingActivity::class.java)
            .putExtra("pick", BookingFlow.pickup).putExtra("drop", BookingFlow.drop)).setup().get()

    @Test fun chosenCarAndItsFareReachTheConfirmScreen() {
        val activity = open()
        activity.findViewById<TextView>(ViewIdTable.dateTimeTv).performClick()
        BookingFlow.pickDate(activity, BookingFlow.daysAhead(1))
        BookingFlow.pickTime(activity, 10, 30)
        // Packages load only after a date and time are chosen, so the test waits for them and then
        // for the first list row.
        BookingFlow.waitFor { activity.packages.isNotEmpty() }
        val list = activity.findViewById<RecyclerView>(ViewIdTable.recyclerCarCategory)
        BookingFlow.waitFor { BookingFlow.row(list, 0) != null }
        val sedan = activity.packages[0]
        val total = sedan.fareBreakup!!.total
        // The row shows the total truncated to a whole number, so a total of 1234.9 is shown as
        // "₹1234".
        assertEquals("₹" + total.toInt(), BookingFlow.row(list, 0)!!.findViewById<TextView>(ViewIdTable.tv_cost).text)

        BookingFlow.row(list, 0)!!.performClick()
        activity.findViewById<TextView>(ViewIdTable.bookButton).performClick()
        val next = shadowOf(activity).nextStartedActivity
        val booking = next.getSerializableExtra("booking") as AvailableBooking
        assertEquals(sedan.id, booking.selectedPackage.id)
        // The selected package's total must reach the booking extra unchanged, with a delta of
        // 0.0.
        assertEquals(total, booking.selectedPackage.fareBreakup!!.total, 0.0)

        val confirm = Robolectric.buildActivity(ConfirmBookingActivity::class.java, next).setup().get()
        assertEquals("₹" + total.toInt(), confirm.findViewById<TextView>(R.id.tv_cost).text)
        // The discount is a percentage of the total, so a total of 1000 with a discount of 10 is
        // shown as "₹900".
        assertEquals("₹" + (total - sedan.discount!! / 100.0 * total).toInt(), confirm.findViewById<TextView>(R.id.tv_discount).text)
    }

    @Test fun timeInsideTheLeadTimeIsRejected() {
        val activity = open()
        // Waits until the screen's backend data has loaded before picking a time.
        BookingFlow.waitFor { activity.additionalServices.isNotEmpty() }
        val soon = Calendar.getInstance().apply { add(Calendar.MINUTE, 10) }
        // The date picker takes a day at midnight, so the day is taken from soon itself. If ten
        // minutes from now crosses midnight, this gives the next day.
        val day = (soon.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        activity.findViewById<TextView>(ViewIdTable.dateTimeTv).performClick()
        BookingFlow.pickDate(activity, day.timeInMillis)
        BookingFlow.pickTime(activity, soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE))
        // A time inside the lead time leaves the field at "Select" and shows a
        // ConfirmDialogFragment.
        assertEquals("Select", activity.findViewById<TextView>(ViewIdTable.dateTimeTv).text)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ConfirmDialogFragment })
        activity.findViewById<TextView>(ViewIdTable.bookButton).performClick()
        // With no time accepted, tapping book is refused with this toast.
        assertEquals("Please Select Date and Time of booking", ShadowToast.getTextOfLatestToast())
    }
}
