/*
 * Robolectric tests for the bookings list, the trip screen and the vehicle screens, all run
 * against TestBackend. Each test starts the backend and signs in user 9800000002 first. book()
 * then creates a real transfer booking over HTTP, and trip() reads that booking back through
 * ApiClient before launching TripScheduledActivity with it. cancel() drives the cancel dialog on
 * an open trip screen, and the tests assert on both the screen and the backend's stored bookings.
 * Network results arrive asynchronously, so views are checked only after idleUntil sees the
 * expected state.
 */
package com.pelmerex.consumer.mybooking

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import api.ApiClient
import app.ids.ViewIdTable
import backend.TestBackend
import backend.TestBackend.server
import com.google.gson.JsonParser
import com.pelmerex.consumer.mybooking.model.AllBooking
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import prefs.SharedPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyTripsTest {
    /**
     * Runs before every test, so each test gets an empty backend and a freshly signed-in user.
     * SharedPrefs is initialised before signIn, and book() later reads apiToken from it.
     */
    @Before fun signIn() {
        TestBackend.start()
        SharedPrefs.init(RuntimeEnvironment.getApplication())
        TestBackend.signIn("9800000002", "Ravi", "ravi@example.com")
    }

    @After fun stopBackend() = TestBackend.stop()

    /**
     * Delegates to TestBackend.idleUntil with a 20 ms Duration. Tests use it to wait for results
     * that arrive asynchronously, instead of idling the looper a single time.
     */
    private fun idleUntil(done: () -> Boolean) = TestBackend.idleUntil(Duration.ofMillis(20), condition = done)

    // a booking stored in the backend stand-in through its create endpoint, posted as JSON
    private fun book(): String {
        // Builds one address JSON object by string templating. The values are inserted without
        // escaping, so they must not contain quotes.
        val place = { line: String, lat: String, lng: String -> """{"fullTextAddress":"$line","city":"Pune","latitude":"$lat","longitude":"$lng"}""" }
        // The pickup time is now plus 86_400_000 ms, which is 24 hours, so the booking always lies
        // in the future.
        val json = """{"rateId":"TRANSFER-TRANSFER-SEDAN","bookingType":"TRANSFER","personalUse":true,
            "pickupAddress":${place("Shivajinagar, Pune", "18.5308", "73.8475")},"dropAddress":${place("Kothrud, Pune", "18.5074", "73.8077")},
            "timeDetails":{"pickupTime":${System.currentTimeMillis() + 86_400_000}}}"""
        // The apiToken header carries the token of the user signed in by the @Before method.
        val request = Request.Builder().url(server.url() + "/api/booking/create").header("apiToken", SharedPrefs.getPrefs().getString("apiToken"))
            .post(RequestBody.create(MediaType.get("application/json"), json)).build()
        // Returns the "id" field of the create response. A response with no body throws at the !!
        // operator.
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body()!!.string()).asJsonObject["id"].asString
    }

    // the trip screen of a booking from the backend's list, under the given id
    private fun trip(id: String, shownId: String = id, edit: AllBooking.() -> Unit = {}): TripScheduledActivity {
        // Uses the same phone number as the sign-in. first throws NoSuchElementException if the
        // backend does not list the id. Matching happens on the real id, and only then is the id
        // overwritten with shownId and edit applied to the fetched model.
        val booking = ApiClient.getApi().getMyBookings("9800000002", "CustomerApp", false).execute().body()!!.allBookings
            .first { it.id == id }.apply { this.id = shownId; edit() }
        // The possibly altered booking is passed as the "model" extra, and setup() takes the
        // activity through create, start and resume.
        return Robolectric.buildActivity(TripScheduledActivity::class.java, Intent().putExtra("model", booking)).setup().get()
    }

    private fun cancel(activity: TripScheduledActivity, reason: String) {
        activity.binding.lvCancelTrip.performClick()
        // Runs pending main-thread work so the dialog fragment is attached before its view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // requireView throws if the dialog fragment has no view yet, which is why the looper is
        // idled first.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first().requireView()
        dialog.findViewById<EditText>(ViewIdTable.textInput).setText(reason)
        dialog.findViewById<Button>(ViewIdTable.btn_add).performClick()
        // Cancellation ends only once the request returns and the latest dialog is no longer
        // showing.
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test fun aBookingIsListedUnderItsTabAndOpensInTheTripScreen() {
        val id = book()
        val activity = Robolectric.buildActivity(MyBookingsActivity::class.java).setup().get()
        // The backend starts empty for each test, so exactly one row means the booking made above
        // has loaded. The safe calls cover the fragment's view not existing yet.
        idleUntil { activity.personalFragment.view?.findViewById<RecyclerView>(ViewIdTable.recyclerView)?.childCount == 1 }
        val list = activity.personalFragment.requireView().findViewById<RecyclerView>(ViewIdTable.recyclerView)
        // The row label joins the booking type and the id, for example "TRANSFER | " followed by
        // the id that book() returned.
        assertEquals("TRANSFER | $id", list.getChildAt(0).findViewById<TextView>(ViewIdTable.tvBookingId).text.toString())

        list.getChildAt(0).performClick()
        // The click only records the intent under Robolectric. The trip screen is built from that
        // recorded intent on the next lines.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TripScheduledActivity::class.java.name, opened.component?.className)
        val trip = Robolectric.buildActivity(TripScheduledActivity::class.java, opened).setup().get()
        assertEquals(id, trip.binding.bookingId.text.toString())
        // "Kothrud, Pune" is the drop fullTextAddress that book() posted.
        assertEquals("Kothrud, Pune", trip.binding.dropLocationTv.text.toString())
    }

    @Test fun cancellingWithAReasonCancelsTheBookingInTheBackend() {
        val id = book()
        val activity = trip(id)
        cancel(activity, "Plans changed")
        // A successful cancel finishes the screen, and the backend's copy records the status and
        // the typed reason.
        assertTrue(activity.isFinishing)
        val stored = server.bookings().first { it.get("id").asString == id }
        assertEquals("CANCELLED", stored.get("status").asString)
        assertEquals("Plans changed", stored.get("cancellationReasonByGuest").asString)
    }

    @Test fun cancellingABookingTheBackendDoesNotHoldLeavesTheScreenOpen() {
        // The screen shows the id "BK1", which the backend does not hold, so the cancel request
        // fails and the screen must stay open.
        val activity = trip(book(), "BK1")
        cancel(activity, "Plans changed")
        assertFalse(activity.isFinishing)
    }

    @Test fun anOutstationTripWithoutADropShowsNoDrop() {
        // The edit block changes only the local model: it becomes an outstation trip with no drop
        // address.
        val activity = trip(book()) { bookingType = "OUTSTATION"; dropAddress = null }
        // Advances the main looper by a fixed 2 seconds, so delayed UI work has run before the
        // drop layout's visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, activity.binding.dropLocationLayout.visibility)
    }

    @Test fun photosDocumentsAndFacilitiesShowTheBackendVehicle() {
        // The expected counts of 8 photos, 4 documents, 16 checklist rows and 9 info rows are the
        // backend's data for vehicle MH12AB1001.
        val photos = Robolectric.buildActivity(VehiclePhotosActivity::class.java, Intent().putExtra("id", "MH12AB1001")).setup().get()
        idleUntil { photos.binding.recyclerView.childCount == 8 }
        assertEquals(8, photos.binding.recyclerView.adapter?.itemCount)

        val documents = Robolectric.buildActivity(VehicleDocumentsActivity::class.java, Intent().putExtra("id", "MH12AB1001")).setup().get()
        idleUntil { documents.binding.recyclerView.childCount == 4 }
        val rc = documents.binding.recyclerView.getChildAt(0)
        assertEquals("Registration Certificate", rc.findViewById<TextView>(android.R.id.text1).text.toString())
        // The regex accepts either 11 or 12 Apr 2021 as the issue date.
        assertTrue(rc.findViewById<TextView>(android.R.id.text2).text.matches(Regex("Issue date - 1[12] Apr 2021")))

        val facilities = Robolectric.buildActivity(FacilityActivity::class.java,
            Intent().putExtra("vehicleNumber", "MH12AB1001").putExtra("KEY_DRIVER_ID", "D101")).setup().get()
        val pager = facilities.findViewById<ViewPager>(ViewIdTable.view_pager)
        // Written as a lambda so each poll looks up the pager's first page again, because that
        // page may not be attached when polling starts.
        val checklist = { pager.getChildAt(0).findViewById<RecyclerView>(ViewIdTable.idRecyclerView) }
        idleUntil { checklist().childCount == 16 }
        assertEquals("MH12AB1001", facilities.supportActionBar?.subtitle)
        // Switches to the second page, whose RecyclerView holds the info rows.
        pager.currentItem = 1
        val info = pager.getChildAt(1).findViewById<RecyclerView>(ViewIdTable.idRecyclerView)
        idleUntil { info.adapter?.itemCount == 9 }
        // Row 6 may not be laid out yet, so the list scrolls to it and waits until its view holder
        // is bound before reading its second text.
        info.scrollToPosition(6)
        idleUntil { info.findViewHolderForAdapterPosition(6) != null }
        assertEquals("Ramesh Patil", info.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<TextView>(android.R.id.text2).text.toString())
    }
}
