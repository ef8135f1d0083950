/*
 * Tests of LocalAddressViewModel against a real Room database built by RoomModule on the
 * Robolectric application. The first test wires dao, PlaceDataSource, repository and view model by
 * hand, stores places, requests the history and drains the main looper until the LiveData holds a
 * value. The second test points the API host system property at a local server that answers with
 * an empty 502, and checks that a favourite upload posts "failure".
 */
package com.pelmerex.consumer.data

import android.app.Application
import android.os.Looper
import backend.TestBackend
import com.melvozo.helpers.ui.Constants
import com.sun.net.httpserver.HttpServer
import database.RoomModule
import history.HeadingItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalAddressViewModelTest {

    /**
     * Every place built here has the same latitude and longitude, and its coordinates list holds
     * longitude first, then latitude.
     */
    private fun place(name: String, addressName: String) = ApiCompatibleAddress().apply {
        placeName = name
        this.addressName = addressName
        latitude = "18.52"
        longitude = "73.87"
        coordinates = listOf(73.87, 18.52)
    }

    @Test
    fun recentPlaceIsStoredInRoomAndReadBackAsHistory() {
        val module = RoomModule()
        val database = module.provideDatabase(RuntimeEnvironment.getApplication())
        val viewModel = module.provideLocalAddressViewModel(
            module.providePlaceItemRepository(PlaceDataSource(module.providePlaceDao(database))))

        viewModel.insertData(place("Old name", "recent"))
        viewModel.insertData(place("Pune Station", "recent")) // same spot: replaces the older entry
        viewModel.insertData(place("Home", "home"))
        // fetchHistoryData fills getHistoryObserver asynchronously. The loop sleeps 20 ms and
        // idles the main looper each round, for up to 10 seconds, until a value is posted.
        viewModel.fetchHistoryData(true)
        val deadline = java.time.Instant.now().plusSeconds(10)
        while (viewModel.getHistoryObserver.value == null && java.time.Instant.now() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val history = viewModel.getHistoryObserver.value!!
        // Headings are mapped to their titles and addresses to placeName: the "recent" entry sits
        // under RECENT SEARCH and the "home" entry under FAVOURITE, and "Old name" is gone.
        assertEquals(listOf("RECENT SEARCH", "Pune Station", "FAVOURITE", "Home"),
            history.map { if (it is HeadingItem) it.title else (it as ApiCompatibleAddress).placeName })
        // The coordinates list comes back from Room in the order it was stored.
        assertEquals(listOf(73.87, 18.52), (history[1] as ApiCompatibleAddress).coordinates)
        // Each test builds its own database, so this one is closed here.
        database.close()
    }

    @Test
    fun aFavouriteUploadAnsweredWithAnEmptyErrorIsReportedAsAFailure() {
        // Port 0 lets the system choose a free port, which is read back below through
        // gateway.address.port.
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A response length of -1 sends the 502 with no body at all.
        gateway.createContext("/") { it.sendResponseHeaders(502, -1); it.close() }
        gateway.start()
        // Here the view model takes the PlaceDataSource directly, with no repository in between.
        val viewModel = LocalAddressViewModel(PlaceDataSource(RoomModule().let { it.providePlaceDao(it.provideDatabase(RuntimeEnvironment.getApplication())) }))
        // The host is set after the view model is built, so the upload has to read the property at
        // call time.
        System.setProperty(Constants.CONFIG_API_HOST, "http://127.0.0.1:${gateway.address.port}")
        viewModel.insertFavourates("9876500009", place("Home", "home"))
        TestBackend.waitFor { viewModel.getUpdateStatus.value != null }
        assertEquals("failure", viewModel.getUpdateStatus.value)
        gateway.stop(0)
        // The property is cleared so that later code does not reach the stopped gateway.
        System.clearProperty(Constants.CONFIG_API_HOST)
    }
}
