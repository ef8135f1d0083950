/*
 * Checks the about screen when the application id is not the main app's: a four-item gallery from
 * the backend, the about text, and the version shown in the toolbar menu. The backend is started
 * and stopped around each test.
 */
package com.pelmerex.consumer.about

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.TestBackend.idleUntil
import com.melvozo.helpers.ui.Constants
import com.pelmerex.consumer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Before fun startBackend() = TestBackend.start()
    @After fun stopBackend() = TestBackend.stop()

    @Test fun showsTheVersionAndTheBackendGalleryWhenNotTheMainApp() {
        Constants.applicationId = "com.example.partnerapp"
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val gallery = activity.findViewById<RecyclerView>(R.id.rv_gallery)
        // The gallery is filled from the backend's reply, so the looper runs until four items are
        // bound or ten seconds pass; the assertion below then reports a timeout.
        idleUntil { gallery.adapter?.itemCount == 4 }
        assertEquals(4, gallery.adapter?.itemCount)
        assertTrue(activity.findViewById<TextView>(R.id.text).text.startsWith("Chauffeur-driven cars"))
        assertEquals("V.3.0.1", activity.findViewById<Toolbar>(R.id.toolbar).menu.getItem(0).title)
    }
}
