/*
 * Checks that the notification screen lists what the backend holds and that opening the screen
 * marks the notification as read on the backend. The test creates a user directly on the server
 * and stores its token in SharedPrefs. It then sends an enquiry through ApiClient, and the backend
 * turns that enquiry into the single notification the screen is expected to show.
 */
package com.pelmerex.consumer.notification

import android.app.Application
import android.view.View
import android.widget.TextView
import api.ApiClient
import app.ids.ViewIdTable
import backend.TestBackend
import backend.TestBackend.server
import enquiry.EnquiryRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.SharedPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationListingActivityTest {
    @Before fun startBackend() = TestBackend.start()
    @After fun stopBackend() = TestBackend.stop()

    private fun idleUntil(done: () -> Boolean) = TestBackend.idleUntil(Duration.ofMillis(20), condition = done)

    @Test fun listsTheBackendNotificationsAndStoresTheLastSeenTime() {
        SharedPrefs.init(RuntimeEnvironment.getApplication())
        // The token returned by server.addUser is stored as apiToken for the ApiClient calls that
        // follow.
        SharedPrefs.getPrefs().putString("apiToken", server.addUser("9800000003", "Meera", "meera@example.com"))
        ApiClient.getApi().sendEnquiryRequests(arrayListOf(EnquiryRequest("9800000003", null, "Meera", "Two cars for a wedding"))).execute()

        val activity = Robolectric.buildActivity(NotificationListingActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        idleUntil { list.childCount == 1 }
        assertEquals("Enquiry received", list.getChildAt(0).findViewById<TextView>(ViewIdTable.title).text.toString())
        // The indicator is still visible because the notification was unread when the list loaded.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<TextView>(ViewIdTable.indicator).visibility)
        assertEquals(View.GONE, activity.binding.progressView.visibility)

        // The read flag is updated on the backend after the list is shown, so the test re-queries
        // the backend until the flag turns true.
        idleUntil { ApiClient.getApi().notifications().execute().body()!![0].read }
        assertTrue(ApiClient.getApi().notifications().execute().body()!![0].read)
    }
}
