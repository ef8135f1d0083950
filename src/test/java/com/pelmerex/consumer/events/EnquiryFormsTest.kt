/*
 * Robolectric tests of the event and long-term enquiry screens, which share one TestBackend for
 * the whole class. open() signs in, stores name and email, and launches the screen with a Pune
 * pickup address and "isPersonal" set. Helpers fill fields, choose spinner entries, click, and set
 * a date three days ahead at 10:30 through the activity's DateTimeListener and its "Time Picker"
 * dialog, idling the main looper after each step so posted work runs. The tests then read the
 * enquiries the backend stored under "event" or "longTerm", and the confirmation screen built from
 * the next started intent.
 */
package com.pelmerex.consumer.events

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ids.ViewIdTable
import backend.TestBackend
import backend.TestBackend.idleUntil
import backend.TestBackend.server
import com.pelmerex.consumer.confirmbooking.BookingFlow
import com.pelmerex.consumer.data.ApiCompatibleAddress
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import widgets.TimePickerDialog

@RunWith(RobolectricTestRunner::class)
class EnquiryFormsTest {

    companion object {
        /**
         * The backend lives for the whole class, so enquiries stored by one test are still visible
         * to later ones.
         */
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
        @AfterClass @JvmStatic fun stopBackend() = TestBackend.stop()
    }

    private val pune = ApiCompatibleAddress().apply {
        addressLine1 = "Shivajinagar, Pune"; city = "Pune"; country = "India"; pin = "411005"
        latitude = "18.5204"; longitude = "73.8567"
    }

    private fun <T : AppCompatActivity> open(type: Class<T>): T {
        val prefs = TestBackend.signIn("9800000001", "Asha", "asha@example.com")
        prefs.putString("name", "Asha")
        prefs.putString("email", "asha@example.com")
        val activity = Robolectric.buildActivity(type, Intent().putExtra("pick", pune).putExtra("isPersonal", true)).setup().get()
        // The car spinner is filled from the backend, so open() returns only once its adapter
        // holds more than two entries.
        idleUntil { activity.findViewById<Spinner>(ViewIdTable.sp_car).adapter.count > 2 }
        return activity
    }

    private fun AppCompatActivity.fill(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Idling after setSelection lets the spinner's selection callback run before the next step.
     */
    private fun AppCompatActivity.choose(id: Int, position: Int) {
        findViewById<Spinner>(id).setSelection(position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AppCompatActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The date is now plus 3 × 86,400,000 ms, i.e. three days ahead. The idle that follows lets
     * the activity show the time picker, which is then found by its tag and set to 10:30.
     */
    private fun pickDateTime(activity: AppCompatActivity) {
        (activity as util.DateTimeListener).onDateSelected(System.currentTimeMillis() + 3 * 86_400_000L)
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("Time Picker") as TimePickerDialog).onTimeSet(null, 10, 30)
    }

    @Test fun eventEnquiryWithTwoRidesIsSentAndShownOnThePager() {
        val event = open(EventActivity::class.java)
        event.choose(ViewIdTable.sp_car, 1)
        event.fill(ViewIdTable.no_of_cars_tv, "2")
        event.fill(ViewIdTable.no_of_days_tv, "3")
        pickDateTime(event)
        // toggle_layout and add_more_layout are both tapped; add_more_layout stores the ride
        // filled so far, so the form can take a second one.
        event.click(ViewIdTable.toggle_layout)
        event.click(ViewIdTable.add_more_layout)
        event.choose(ViewIdTable.sp_car, 2)
        event.fill(ViewIdTable.no_of_cars_tv, "1")
        event.fill(ViewIdTable.no_of_days_tv, "1")
        // Confirm sends the stored ride together with the one still in the form.
        event.click(ViewIdTable.confirm_button)

        // One event enquiry per ride is expected, in the order the rides were entered: 2 cars,
        // then 1.
        idleUntil { server.enquiries("event").size == 2 }
        assertEquals(listOf("2", "1"), server.enquiries("event").map { it.get("noOfCars").asString })
        val confirmed = shadowOf(event).nextStartedActivity
        val confirmedScreen = Robolectric.buildActivity(EventBookingConfirmedActivity::class.java, confirmed).setup().get()
        // The confirmation pager gets one page per ride, and the indicator one child per page.
        assertEquals(2, confirmedScreen.findViewById<ViewPager>(ViewIdTable.idItems).adapter!!.count)
        assertEquals(2, confirmedScreen.findViewById<LinearLayout>(ViewIdTable.indicatorLayout).childCount)
    }

    @Test fun eventRideNeedsATimeAndKeepsItsDateAndTimeWhenEdited() {
        val event = open(EventActivity::class.java)
        event.choose(ViewIdTable.sp_car, 1)
        event.fill(ViewIdTable.no_of_cars_tv, "7")
        event.fill(ViewIdTable.no_of_days_tv, "3")
        (event as util.DateTimeListener).onDateSelected(System.currentTimeMillis() + 3 * 86_400_000L)
        // The idle shows the time picker, which the next line dismisses without a time being set.
        shadowOf(Looper.getMainLooper()).idle()
        (event.supportFragmentManager.findFragmentByTag("Time Picker") as TimePickerDialog).dismiss()
        event.click(ViewIdTable.confirm_button)
        // With no time chosen, confirm is refused with the "Select Date" toast.
        assertEquals("Select Date", ShadowToast.getTextOfLatestToast())

        pickDateTime(event)
        event.click(ViewIdTable.add_more_layout)
        val rides = event.findViewById<RecyclerView>(ViewIdTable.rcview)
        // After add_more_layout the ride shows up as a single row in rcview.
        idleUntil { rides.childCount == 1 }
        // Tapping the listed ride opens it again for editing; the time sent must still be the one
        // picked before.
        rides.getChildAt(0).performClick()
        event.click(ViewIdTable.confirm_button)
        // Other tests may have stored event enquiries on the shared backend, so this test's
        // enquiry is singled out by noOfCars "7".
        idleUntil { server.enquiries("event").any { it.get("noOfCars").asString == "7" } }
        val sent = server.enquiries("event").single { it.get("noOfCars").asString == "7" }
        // 37,800,000 ms is 10 h 30 min, the time set by onTimeSet(null, 10, 30), added to
        // BookingFlow.daysAhead(3).
        assertEquals(BookingFlow.daysAhead(3) + 37_800_000, sent.get("pickupTime").asLong)
    }

    @Test fun longTermEnquiryIsStoredAndConfirmed() {
        val longTerm = open(LongTermActivity::class.java)
        // Nothing is chosen in the car spinner yet, so confirm is refused with "Select Car
        // Category".
        longTerm.click(ViewIdTable.confirm_button)
        assertEquals("Select Car Category", ShadowToast.getTextOfLatestToast())

        longTerm.choose(ViewIdTable.sp_car, 1)
        longTerm.fill(ViewIdTable.no_of_cars_tv, "3")
        longTerm.fill(ViewIdTable.no_of_months_tv, "6")
        (longTerm.findViewById<LinearLayout>(ViewIdTable.days_layout).getChildAt(0) as CheckBox).isChecked = true
        pickDateTime(longTerm)
        longTerm.click(ViewIdTable.confirm_button)

        idleUntil { server.enquiries("longTerm").isNotEmpty() }
        val stored = server.enquiries("longTerm").single()
        assertEquals("6", stored.get("noOfMonths").asString)
        // The first checkbox of days_layout, ticked above, is stored as "monday".
        assertEquals("monday", stored.getAsJsonArray("daysPerWeek")[0].asString)
        val confirmed = shadowOf(longTerm).nextStartedActivity
        // Confirm starts LongTermConfirmedActivity, whose pager indicator has one child for the
        // single enquiry.
        assertEquals(LongTermConfirmedActivity::class.java.name, confirmed.component!!.className)
        val confirmedScreen = Robolectric.buildActivity(LongTermConfirmedActivity::class.java, confirmed).setup().get()
        assertEquals(1, confirmedScreen.findViewById<LinearLayout>(ViewIdTable.indicatorLayout).childCount)
    }
}
