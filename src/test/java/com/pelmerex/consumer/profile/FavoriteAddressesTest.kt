/*
 * Tests the favourite-address flow on FavoriteAddressListActivity against TestBackend: adding,
 * editing and deleting an address. pick() taps a button and answers the place search it starts
 * with a given address, and save() runs the SaveFavoriteAddressActivity that follows and waits for
 * it to finish. After each change, the list is paused and resumed so it fetches again. The test
 * then waits until the server, the on-screen list and the Room table all agree.
 */
package com.pelmerex.consumer.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.booking.dialogs.InputDialogFragment
import backend.TestBackend
import backend.TestBackend.server
import backend.TestBackend.waitFor
import com.pelmerex.consumer.R
import com.pelmerex.consumer.data.ApiCompatibleAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FavoriteAddressesTest {
    /**
     * The phone number is used both for sign-in and to read this user's addresses straight from
     * the server.
     */
    private val phone = "9876500003"

    @Before fun startBackend() = TestBackend.start()
    @After fun stopBackend() = TestBackend.stop()

    /**
     * Builds an address with a fixed pin of 411001 and the city Pune. Only the line and
     * coordinates differ between calls.
     */
    private fun place(line: String, lat: String, lng: String) = ApiCompatibleAddress().apply {
        addressLine1 = line; latitude = lat; longitude = lng; pin = "411001"; city = "Pune"
    }

    // a tap that opens place search, and the place it returns
    private fun pick(screen: Activity, button: Int, picked: ApiCompatibleAddress) {
        // The click must start exactly one activity, because the next line answers whatever
        // nextStartedActivity returns.
        screen.findViewById<View>(button).performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("model", picked))
    }

    // the place-search result a screen receives, then a save on the SaveFavoriteAddressActivity it opens
    private fun save(started: Intent, picked: ApiCompatibleAddress?) {
        val screen = Robolectric.buildActivity(SaveFavoriteAddressActivity::class.java, started).setup().get()
        // Passing null keeps the address the screen was started with. A non-null address is chosen
        // anew through the screen's own place search.
        if (picked != null) pick(screen, R.id.address_tv, picked)
        screen.findViewById<View>(R.id.btn_add).performClick()
        // The screen finishes only after its save completes.
        waitFor { screen.isFinishing }
    }

    @Test fun aFavouriteAddedFromPlaceSearchIsListedEditedAndDeleted() {
        TestBackend.signIn(phone, "Ravi", "ravi@example.com")
        val controller = Robolectric.buildActivity(FavoriteAddressListActivity::class.java).setup()
        val list = controller.get()
        pick(list, R.id.btn_add_address, place("MG Road", "18.5167", "73.8760"))
        // Picking a place on the list screen makes it start the save screen. Passing null saves
        // the picked address unchanged.
        save(shadowOf(list).nextStartedActivity, null)
        // Pausing and resuming makes the list fetch its addresses again.
        controller.pause().resume()
        waitFor { list.addresses.size == 1 }
        // The address was saved without choosing a name, and "home" is what the list then shows.
        assertEquals("home", list.addresses[0].addressName)
        assertEquals("MG Road", server.addresses(phone)[0].get("addressLine1").asString)

        val rows = list.findViewById<RecyclerView>(R.id.rc_favorites)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_edit).performClick()
        // Editing opens the save screen for row 0. Choosing FC Road there replaces the address
        // line on the server.
        save(shadowOf(list).nextStartedActivity, place("FC Road", "18.5236", "73.8412"))
        assertEquals("FC Road", server.addresses(phone)[0].get("addressLine1").asString)
        controller.pause().resume()
        waitFor { list.addresses.firstOrNull()?.addressLine1 == "FC Road" }

        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        // Idles the main looper so the delete confirmation dialog is attached before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        (list.supportFragmentManager.findFragmentByTag("fragment_edit_name") as InputDialogFragment).requireView().findViewById<View>(R.id.btn_add).performClick()
        // Room is read off the main thread; the screen is resumed once the stand-in, the list and Room have all dropped it
        val inRoom = { Executors.newSingleThreadExecutor().submit<Int> { list.viewModel.repository.favortiesList.size }.get() }
        // The deletion has to reach the server, the screen's list and Room before the screen is
        // resumed again.
        waitFor { server.addresses(phone).isEmpty() && list.addresses.isEmpty() && inRoom() == 0 }
        controller.pause().resume()
        // The resume fetch must not bring the deleted address back.
        waitFor { list.addresses.isEmpty() && inRoom() == 0 }
        controller.pause().stop().destroy() // the resumes' fetches were watched by one observer, gone with the screen
        assertFalse(list.presenter.getAddressesLiveData().hasObservers())
    }
}
