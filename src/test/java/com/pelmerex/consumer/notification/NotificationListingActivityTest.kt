package com.pelmerex.consumer.notification

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import api.ApiClient
import app.ids.ViewIdTable
import backend.BackendServer
import com.melvozo.helpers.ui.Constants
import enquiry.EnquiryRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.SharedPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationListingActivityTest {
    private val server = BackendServer.start()

    @After fun stopBackend() {
        server.stop()
        System.clearProperty(Constants.CONFIG_API_HOST)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test fun listsTheBackendNotificationsAndStoresTheLastSeenTime() {
        System.setProperty(Constants.CONFIG_API_HOST, server.url())
        SharedPrefs.init(RuntimeEnvironment.getApplication())
        SharedPrefs.getPrefs().putString("apiToken", server.addUser("9800000003", "Meera", "meera@example.com"))
        ApiClient.getApi().sendEnquiryRequests(arrayListOf(EnquiryRequest("9800000003", null, "Meera", "Two cars for a wedding"))).execute()

        val activity = Robolectric.buildActivity(NotificationListingActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        idleUntil { list.childCount == 1 }
        assertEquals("Enquiry received", list.getChildAt(0).findViewById<TextView>(ViewIdTable.title).text.toString())
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<TextView>(ViewIdTable.indicator).visibility)
        assertEquals(View.GONE, activity.binding.frameLayout.visibility)

        idleUntil { ApiClient.getApi().notifications().execute().body()!![0].read }
        assertTrue(ApiClient.getApi().notifications().execute().body()!![0].read)
    }
}
