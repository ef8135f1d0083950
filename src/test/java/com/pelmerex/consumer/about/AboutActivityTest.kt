package com.pelmerex.consumer.about

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private lateinit var server: BackendServer

    @Before fun startBackend() {
        server = BackendServer.start()
        System.setProperty(Constants.CONFIG_API_HOST, server.url())
    }

    @After fun stopBackend() {
        server.stop()
        System.clearProperty(Constants.CONFIG_API_HOST)
    }

    @Test fun showsTheVersionAndTheBackendGalleryWhenNotTheMainApp() {
        Constants.applicationId = "com.example.partnerapp"
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val gallery = activity.findViewById<RecyclerView>(R.id.rv_gallery)
        val end = System.currentTimeMillis() + 10_000
        while (gallery.adapter?.itemCount != 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(4, gallery.adapter?.itemCount)
        assertTrue(activity.findViewById<TextView>(R.id.text).text.startsWith("Chauffeur-driven cars"))
        assertEquals("V.3.0.1", activity.findViewById<Toolbar>(R.id.toolbar).menu.getItem(0).title)
    }
}
