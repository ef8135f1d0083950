package com.pelmerex.consumer.customize

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.ids.ViewIdTable
import backend.BackendServer
import com.melvozo.helpers.ui.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class CustomizeActivityTest {
    private val server = BackendServer.start().also { System.setProperty(Constants.CONFIG_API_HOST, it.url()) }

    @After fun stop() {
        server.stop()
        System.clearProperty(Constants.CONFIG_API_HOST)
    }

    @Test fun requirementIsRefusedWhenEmptyThenSentAndConfirmed() {
        SharedPrefs.getPrefs().putString("phoneNumber", "9800000002")
        SharedPrefs.getPrefs().putString("name", "Ravi")
        val activity = Robolectric.buildActivity(CustomizeActivity::class.java).setup().get()

        activity.findViewById<TextView>(ViewIdTable.btn_confirm).performClick()
        assertEquals("Please enter the your Requirement", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(ViewIdTable.et_requirement).setText("Two buses for a wedding in Pune")
        activity.findViewById<TextView>(ViewIdTable.btn_confirm).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (server.enquiries("customize").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("9800000002", server.enquiries("customize").single().get("mobile").asString)
        val confirm = Robolectric.buildActivity(CustomizeConfirmActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Two buses for a wedding in Pune", confirm.findViewById<TextView>(ViewIdTable.requirment_tv).text.toString())
    }
}
