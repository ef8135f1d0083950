/*
 * Robolectric tests drive the requirement form of CustomizeActivity against the in-process
 * TestBackend. Each test seeds the stored phone number, and usually the name, in SharedPrefs, then
 * builds the activity, types a requirement and taps confirm. It then polls with idleUntil until
 * the backend has recorded a "customize" enquiry or a toast has appeared. The tests check the
 * toast for an empty field, the mobile and user fields of the stored enquiry, the requirement
 * shown on CustomizeConfirmActivity, and the server error toast when the backend is down.
 */
package com.pelmerex.consumer.customize

import android.widget.EditText
import android.widget.TextView
import app.ids.ViewIdTable
import backend.TestBackend
import backend.TestBackend.idleUntil
import backend.TestBackend.server
import com.pelmerex.consumer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class CustomizeActivityTest {
    @Before fun start() = TestBackend.start()
    @After fun stop() = TestBackend.stop()

    @Test fun requirementIsRefusedWhenEmptyThenSentAndConfirmed() {
        // This number is expected back later as the enquiry's "mobile" field.
        SharedPrefs.getPrefs().putString("phoneNumber", "9800000002")
        SharedPrefs.getPrefs().putString("name", "Ravi")
        val activity = Robolectric.buildActivity(CustomizeActivity::class.java).setup().get()

        // The requirement field is still empty, so this click must be refused with a toast.
        activity.findViewById<TextView>(ViewIdTable.btn_confirm).performClick()
        assertEquals("Please enter the your Requirement", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(ViewIdTable.et_requirement).setText("Two buses for a wedding in Pune")
        activity.findViewById<TextView>(ViewIdTable.btn_confirm).performClick()
        // The enquiry is sent asynchronously, so the test polls until the backend has recorded one
        // of kind "customize".
        idleUntil { server.enquiries("customize").isNotEmpty() }
        // single() throws unless exactly one customize enquiry exists, which also proves the
        // refused click sent nothing.
        assertEquals("9800000002", server.enquiries("customize").single().get("mobile").asString)
        // The intent the activity started is fed into a fresh CustomizeConfirmActivity, so the
        // check covers what its extras carry.
        val confirm = Robolectric.buildActivity(CustomizeConfirmActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Two buses for a wedding in Pune", confirm.findViewById<TextView>(ViewIdTable.requirment_tv).text.toString())
    }

    @Test fun nameGivenBySigningInAtTheFirstConfirmIsSent() {
        SharedPrefs.getPrefs().putString("phoneNumber", "9800000002")
        val activity = Robolectric.buildActivity(CustomizeActivity::class.java).setup().get()
        activity.findViewById<EditText>(ViewIdTable.et_requirement).setText("A tempo traveller for a day")
        // No name is stored yet at this first confirm.
        activity.findViewById<TextView>(ViewIdTable.btn_confirm).performClick()
        SharedPrefs.getPrefs().putString("name", "Ravi") // as signing in from the dialog does

        // The second confirm must read the name from SharedPrefs at click time. single() in the
        // check below also shows that the first click sent nothing.
        activity.findViewById<TextView>(ViewIdTable.btn_confirm).performClick()
        idleUntil { server.enquiries("customize").isNotEmpty() }
        assertEquals("Ravi", server.enquiries("customize").single().get("user").asString)
    }

    @Test fun requestThatCannotBeSentIsReported() {
        SharedPrefs.getPrefs().putString("phoneNumber", "9800000002")
        SharedPrefs.getPrefs().putString("name", "Ravi")
        val activity = Robolectric.buildActivity(CustomizeActivity::class.java).setup().get()
        activity.findViewById<EditText>(ViewIdTable.et_requirement).setText("A bus to the airport")
        // The server is stopped before the click, so the send fails and the activity has to report
        // it.
        server.stop()
        activity.findViewById<TextView>(ViewIdTable.btn_confirm).performClick()
        // The toast appears only after the failed request returns, so the test waits for any toast
        // before comparing it with R.string.server_error.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.server_error), ShadowToast.getTextOfLatestToast())
    }
}
