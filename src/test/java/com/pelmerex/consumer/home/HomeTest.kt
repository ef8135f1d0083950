/*
 * Robolectric tests of HomeActivity and PlaceSearchActivity, with one TestBackend for the class
 * and a shadowed Geocoder. Home is driven by tapping a service in serviceLayout and the pickup
 * (scheduleLayout) or drop card, each of which launches an activity for a result. search() runs
 * the real place search and feeds its result back, while choose() hands an address straight back.
 * Waits step the looper clock through TestBackend.waitFor until the expected text, log line,
 * dialog or started activity appears. Other tests cover how the search reacts to typing and to
 * being destroyed, the route pin drawables, and the WhatsApp support link when the backend cannot
 * be reached.
 */
package com.pelmerex.consumer.home

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking.adapter.PlaceHistoryAdapter
import app.booking.dialogs.LocationAlertDialogFragment
import app.ids.DrawableIds
import backend.TestBackend
import com.melvozo.helpers.ui.Constants
import com.pelmerex.consumer.R
import com.pelmerex.consumer.customize.CustomizeActivity
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.events.EventActivity
import com.pelmerex.consumer.events.LongTermActivity
import com.pelmerex.consumer.local.LocalActivity
import com.pelmerex.consumer.outstation.RoundTripActivity
import com.pelmerex.consumer.transfer.TransferBookingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import prefs.SharedPrefs
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeTest.PuneGeocoder::class])
class HomeTest {

    // the device's geocoder: it finds addresses in Pune only
    @Implements(Geocoder::class)
    class PuneGeocoder {
        /**
         * The postal code depends on latitude: 18.5822 (past 18.55) gives 411032, 18.5308 gives
         * 411005, and 19.0896 lies outside 18.4..18.7, so it returns an empty list.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = if (latitude !in 18.4..18.7) emptyList() else
            listOf(Address(Locale.ENGLISH).apply { locality = "Pune"; postalCode = if (latitude > 18.55) "411032" else "411005"; setAddressLine(0, "Pune") })
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
        @AfterClass @JvmStatic fun stopBackend() = TestBackend.stop()
    }

    // Home's waits move the clock on 50 ms a round, for at most 300 rounds
    private fun waitFor(done: () -> Boolean) = TestBackend.waitFor(Duration.ofMillis(50), rounds = 300, condition = done)

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Services are picked by their child index in serviceLayout; the tests use indices 0 to 5.
     */
    private fun service(home: HomeActivity, position: Int) = home.findViewById<LinearLayout>(R.id.serviceLayout).getChildAt(position).performClick()

    /** Taps a location card and picks the first prediction for the query in the place search it opens. */
    private fun search(home: HomeActivity, card: Int, query: String) {
        home.findViewById<View>(card).performClick()
        // The captured request is replayed below through receiveResult with the same intent, so
        // Robolectric delivers the result to the request that started the search.
        val request = shadowOf(home).nextStartedActivityForResult
        val search = Robolectric.buildActivity(PlaceSearchActivity::class.java, request.intent).setup().get()
        pick(search, query)
        // The search finishes only once it has set a result, so resultCode and resultIntent are
        // read after this wait.
        waitFor { search.isFinishing }
        shadowOf(home).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    private fun placeSearch() = Robolectric.buildActivity(PlaceSearchActivity::class.java, Intent().putExtra("TYPE_OF_ADDRESS", "DROP_ADDRESS")).setup()

    /** Types the query into the place search and taps its first prediction. */
    private fun pick(search: PlaceSearchActivity, query: String) {
        search.findViewById<EditText>(R.id.et_place_search).setText(query)
        val list = search.findViewById<RecyclerView>(R.id.rcview)
        // The wait ends once predictions have replaced the PlaceHistoryAdapter and at least one
        // row exists.
        waitFor { list.adapter !is PlaceHistoryAdapter && list.adapter!!.itemCount > 0 }
        // Measure and layout force a pass that binds the rows; without one,
        // findViewHolderForAdapterPosition(0) can be null.
        list.measure(480, 800)
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    private fun choose(home: HomeActivity, card: Int, address: ApiCompatibleAddress) {
        home.findViewById<View>(card).performClick()
        // The search is skipped here: the card's request gets RESULT_OK with the address in the
        // "model" extra.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("model", address))
    }

    private fun place(name: String, lat: Double, lng: Double, pin: String, city: String) = ApiCompatibleAddress().apply {
        addressLine1 = name; latitude = lat.toString(); longitude = lng.toString(); this.pin = pin; this.city = city; addressName = "recent"
    }

    @Test fun pickupAndDropFromPlaceSearchFillBothCardsAndFetchTheRoute() {
        val home = home()
        service(home, 0)
        search(home, R.id.scheduleLayout, "Shivaji")
        waitFor { text(home, R.id.pickup_location_tv).isNotEmpty() }
        assertEquals("Shivajinagar, Shivajinagar, Pune, Maharashtra 411005", text(home, R.id.pickup_location_tv))
        search(home, R.id.drop_layout, "Pune Airport")
        waitFor { text(home, R.id.drop_location_tv).isNotEmpty() }
        // The route is observed only through this log message under the "onPostExecute" tag, once
        // the route reply has been decoded into line options.
        waitFor { ShadowLog.getLogsForTag("onPostExecute").any { it.msg == "onPostExecute lineoptions decoded" } }
    }

    // the map's route caps and markers are made with BitmapDescriptorFactory.fromResource, which only decodes bitmaps
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun theRoutePinsDecodeAsBitmaps() {
        val resources = RuntimeEnvironment.getApplication().resources
        // decodeResource returns null for a drawable it cannot decode as a bitmap, and the NATIVE
        // graphics mode makes the decoding real.
        for (pin in listOf(DrawableIds.icons_pin_pickup, DrawableIds.icons_pin_drop)) assertNotNull(BitmapFactory.decodeResource(resources, pin))
    }

    @Test fun eachServiceOpensItsScreenWithPickAndDrop() {
        val home = home()
        val pick = place("Shivajinagar", 18.5308, 73.8475, "411005", "Pune")
        choose(home, R.id.scheduleLayout, pick)
        waitFor { text(home, R.id.pickup_location_tv) == "Shivajinagar" }
        // Only services 0 to 2 get a drop; for indices 3 to 5, drops[i] is null, and so must be
        // the "drop" extra.
        val drops = mapOf(0 to place("Pune Airport", 18.5822, 73.9197, "411032", "Pune"), 1 to place("Hinjewadi", 18.5913, 73.7389, "411057", "Pune"),
            2 to place("Mumbai Airport", 19.0896, 72.8656, "400099", "Mumbai"))
        listOf(TransferBookingActivity::class, LocalActivity::class, RoundTripActivity::class, EventActivity::class, LongTermActivity::class, CustomizeActivity::class)
            .forEachIndexed { i, screen ->
                service(home, i)
                drops[i]?.let { choose(home, R.id.drop_layout, it); waitFor { text(home, R.id.drop_location_tv) == it.addressLine1 } }
                home.findViewById<View>(R.id.btnSubmit).performClick()
                val opened = shadowOf(home).nextStartedActivity
                assertEquals(screen.java.name, opened.component!!.className)
                // Index 5, CustomizeActivity, is not checked for a pickup extra.
                if (i < 5) assertEquals("Shivajinagar", (opened.getSerializableExtra("pick") as ApiCompatibleAddress).addressLine1)
                assertEquals(drops[i]?.addressLine1, (opened.getSerializableExtra("drop") as ApiCompatibleAddress?)?.addressLine1)
            }
    }

    @Test fun aDropAtThePickupIsRefusedForACityRide() {
        val home = home()
        service(home, 0)
        val pick = place("Shivajinagar", 18.5308, 73.8475, "411005", "Pune")
        choose(home, R.id.scheduleLayout, pick)
        waitFor { text(home, R.id.pickup_location_tv) == "Shivajinagar" }
        // The drop is the same address as the pickup, for service 0.
        choose(home, R.id.drop_layout, pick)
        // Idling commits the dialog fragment transaction, so the lookup by tag can find it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("fragment_LocationBoundaties") is LocationAlertDialogFragment)
        // The refused drop leaves the drop card empty.
        assertEquals("", text(home, R.id.drop_location_tv))
    }

    @Test fun deletingLettersSearchesTheShorterText() {
        val search = placeSearch().get()
        val field = search.findViewById<EditText>(R.id.et_place_search)
        val list = search.findViewById<RecyclerView>(R.id.rcview)
        field.setText("Mumbai Airport")
        // "Mumbai Airport" is expected to give exactly one prediction.
        waitFor { list.adapter !is PlaceHistoryAdapter && list.adapter!!.itemCount == 1 }
        // delete(6, length) keeps the first six characters, "Mumbai", which must trigger a new
        // search with two results.
        field.text.delete(6, field.length())
        waitFor { list.adapter!!.itemCount == 2 }
    }

    @Test fun aClosedPlaceSearchNoLongerSearches() {
        // The search is paused, stopped and destroyed before any typing.
        val search = placeSearch().pause().stop().destroy().get()
        search.findViewById<EditText>(R.id.et_place_search).setText("Pune")
        // One second of looper time lets any delayed search fire; the list must still hold the
        // PlaceHistoryAdapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(search.findViewById<RecyclerView>(R.id.rcview).adapter is PlaceHistoryAdapter)
    }

    @Test fun aPlaceWithoutAnAddressShowsAnErrorAndStaysInTheSearch() {
        val mumbai = placeSearch().get() // Gateway of India: the geocoder finds no address there
        pick(mumbai, "Gateway")
        waitFor { mumbai.supportFragmentManager.findFragmentByTag("Error") != null }
        // After the error the search stays open, so home gets no result.
        assertFalse(mumbai.isFinishing)
    }

    @Test fun whatsAppUsesTheStoredSupportDataWhenTheBackendIsOut() {
        val home = home()
        // Home stores support data under KEY_CALL from the backend; the test waits for it before
        // cutting the backend off.
        waitFor { SharedPrefs.getPrefs().getString(SharedPrefs.KEY_CALL).isNotEmpty() }
        System.setProperty(Constants.CONFIG_API_HOST, "http://127.0.0.1:1") // nothing listens there
        try {
            // Earlier started activities are cleared, so the intent read below comes from this
            // click.
            shadowOf(home).clearNextStartedActivities()
            home.findViewById<View>(R.id.callDriver).performClick()
            waitFor { shadowOf(home).peekNextStartedActivity() != null }
            // The phone and text of the link come from the stored data, since the backend is
            // unreachable at this point.
            assertEquals("https://api.whatsapp.com/send?phone=+919822001234&text=Hello, I need help with a booking", shadowOf(home).nextStartedActivity.dataString)
        } finally {
            // The host is restored in finally, so later tests in the class reach the shared
            // backend even if the check fails.
            System.setProperty(Constants.CONFIG_API_HOST, TestBackend.server.url())
        }
    }
}
