/*
 * Tests the confirm booking screen against the test backend, which is started once for the class.
 * Each test builds a booking through confirm(), launches the screen with it, presses book, and
 * reads what the backend stored, which toast appeared or which screen started next. Each test that
 * books adds its own user with a distinct phone number, so bookings().single can pick that test's
 * booking out of the shared server.
 */
package com.pelmerex.consumer.confirmbooking

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ids.ViewIdTable
import backend.TestBackend
import com.melvozo.helpers.ui.Constants
import com.pelmerex.consumer.R
import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.bookingpresenter.model.Breakup
import com.pelmerex.consumer.bookingpresenter.model.FareBreakup
import com.pelmerex.consumer.bookingpresenter.model.Rate
import dialogs.EditNameDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class ConfirmBookingActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = TestBackend.start()
        @AfterClass @JvmStatic fun stop() = TestBackend.stop()
    }

    /**
     * Stores a name and the given session token in the prefs, then builds a city-ride booking with
     * a fare of 600 and a discount of 10, picked up at 10:00 tomorrow (midnight plus 36,000,000
     * ms). The edit block runs last, so a test can override any of these values before launch.
     */
    private fun confirm(token: String, edit: AvailableBooking.() -> Unit = {}): ConfirmBookingActivity {
        SharedPrefs.getPrefs().putString("name", "Asha")
        SharedPrefs.getPrefs().putString("apiToken", token)
        val booking = AvailableBooking().apply {
            pickupAddress = BookingFlow.pickup
            dropAddress = BookingFlow.drop
            userType = Constants.UserType.USER
            paymentType = Constants.PaymentType.CASH
            rateId = "TRANSFER-TRANSFER-SEDAN"
            bookingPackage = rateId
            timeDetails.pickupTime = BookingFlow.daysAhead(1) + 10 * 3_600_000
            selectedPackage = Rate().apply {
                id = "TRANSFER-TRANSFER-SEDAN"; bookingType = "TRANSFER"; bookingPackage = "City Ride"; carModel = "Sedan"; discount = 10
                fareBreakup = FareBreakup(600.0, listOf(), listOf(Breakup("Total amount", null, "600.0", null)))
            }
        }.apply(edit)
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfirmBookingActivity::class.java).putExtra("booking", booking)
        return Robolectric.buildActivity(ConfirmBookingActivity::class.java, intent).setup().get()
    }

    @Test fun bookAfterFareDetailsStoresTheBookingWithItsTypeAndOpensTheTripSchedule() {
        val activity = confirm(TestBackend.server.addUser("9822000001", "Asha", "asha@example.com"))
        // Opening the fare details first must leave the booked fare unchanged.
        activity.findViewById<View>(R.id.infoFareDetails).performClick()
        activity.findViewById<Button>(R.id.bookNow).performClick()
        BookingFlow.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val stored = TestBackend.server.bookings().single { it.get("bookedBy").asString == "9822000001" }
        assertEquals("TRANSFER-TRANSFER-SEDAN", stored.get("rateId").asString)
        assertEquals("TRANSFER-TRANSFER-SEDAN", stored.get("bookingPackage").asString)
        assertEquals("TRANSFER", stored.get("bookingType").asString)
        // 600 less 10% is 540, so the discount is taken off the total before the booking is
        // stored.
        assertEquals(540.0, stored.getAsJsonObject("fareBreakup").get("total").asDouble, 0.0)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TripScheduleActivity::class.java.name, next.component!!.className)
        val trip = Robolectric.buildActivity(TripScheduleActivity::class.java, next).setup().get()
        assertTrue(trip.findViewById<TextView>(ViewIdTable.booking_tv).text.startsWith("Pickup at "))
    }

    /**
     * With an empty token, booking shows the edit-name dialog instead of moving on. Once a real
     * token is stored, booking again still stores 540 rather than 600 × 0.9 × 0.9 = 486, so the
     * discount is taken once across both attempts. The pickup's address line is sent as its full
     * text address.
     */
    @Test fun unauthorisedBookingOpensTheEditNameDialogAndBookingAgainAfterSignInTakesTheDiscountOnce() {
        val activity = confirm("")
        activity.findViewById<Button>(R.id.bookNow).performClick()
        BookingFlow.waitFor { activity.supportFragmentManager.findFragmentByTag("fragment_edit_name") is EditNameDialogFragment }
        assertNull(shadowOf(activity).nextStartedActivity)
        SharedPrefs.getPrefs().putString("apiToken", TestBackend.server.addUser("9822000002", "Asha", "asha@example.com"))
        activity.findViewById<Button>(R.id.bookNow).performClick()
        BookingFlow.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val stored = TestBackend.server.bookings().single { it.get("bookedBy").asString == "9822000002" }
        assertEquals(540.0, stored.getAsJsonObject("fareBreakup").get("total").asDouble, 0.0)
        assertEquals("Shivajinagar, Pune", stored.getAsJsonObject("pickupAddress").get("fullTextAddress").asString)
    }

    @Test fun failedAndRefusedBookingsAreReported() {
        val activity = confirm(TestBackend.server.addUser("9822000003", "Asha", "asha@example.com")) { rateId = "TRANSFER-TRANSFER-VAN" }
        // Nothing listens on port 1, so the first press fails to connect. The test relies on the
        // host property being read again for each request, since it is pointed back at the server
        // before the second press.
        System.setProperty(Constants.CONFIG_API_HOST, "http://127.0.0.1:1") // nothing listens there
        activity.findViewById<Button>(R.id.bookNow).performClick()
        BookingFlow.waitFor { ShadowToast.shownToastCount() == 1 }
        System.setProperty(Constants.CONFIG_API_HOST, TestBackend.server.url())
        activity.findViewById<Button>(R.id.bookNow).performClick() // the stand-in answers 400 for a rate it does not know
        BookingFlow.waitFor { ShadowToast.shownToastCount() == 2 }
        // The latest toast, shown for the 400 answer, carries the generic message.
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Without time details, an outstation package is labelled as one day of its minimum
     * kilometres, so 250 gives "1 Day 250 Kms". No token is needed because nothing is booked.
     */
    @Test fun outstationBookingWithoutTimeDetailsShowsItsOneDayPackage() {
        val activity = confirm("") { timeDetails = null; selectedPackage.bookingType = "OUTSTATION"; selectedPackage.minimumKms = 250 }
        assertEquals("1 Day 250 Kms", activity.findViewById<TextView>(R.id.package_tv).text.toString())
    }
}
