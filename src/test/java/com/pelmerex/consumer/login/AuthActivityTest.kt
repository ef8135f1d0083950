/*
 * Robolectric tests of the sign-up and OTP flow in AuthActivity and of sign-out from HomeActivity,
 * against a class-wide TestBackend reached through the API host system property. The sign-up test
 * fills the form, waits for the OTP field, submits a wrong code and then the code the backend
 * issued, and checks the stored session and result code 1001. The error test points the host at an
 * unused port, then at a local server that answers with an empty 502, and checks that the form is
 * usable again after each failure.
 */
package com.pelmerex.consumer.login

import android.view.View
import android.widget.EditText
import app.ids.ViewIdTable
import backend.TestBackend
import backend.TestBackend.server
import backend.TestBackend.waitFor
import com.melvozo.helpers.ui.Constants
import com.pelmerex.consumer.R
import com.pelmerex.consumer.home.HomeActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
        @AfterClass @JvmStatic fun stopBackend() = TestBackend.stop()
    }

    @After fun pointAtTheBackendAgain() { System.setProperty(Constants.CONFIG_API_HOST, server.url()) }

    @Test fun signUpWithTheIssuedOtpStoresTheSessionAndReturns1001() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.ed_name).setText("Asha")
        activity.findViewById<EditText>(R.id.ed_email).setText("asha@example.com")
        activity.findViewById<EditText>(R.id.ed_mobile).setText("9876543210")
        activity.findViewById<View>(R.id.btn_signup).performClick()
        // The OTP field exists only after the sign-up reply arrives.
        waitFor { activity.findViewById<View>(R.id.otp_view) != null }

        val otp = server.otp("9876543210")
        // The wrong code always differs from the issued one: "111111" if the backend issued
        // "000000", otherwise "000000".
        activity.findViewById<EditText>(R.id.otp_view).setText(if (otp == "000000") "111111" else "000000")
        activity.findViewById<View>(R.id.submit_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Incorrect OTP" }
        // A rejected OTP must store no token; the stored value is expected to read back as an
        // empty string.
        assertEquals("", SharedPrefs.getPrefs().getString("apiToken"))

        activity.findViewById<EditText>(R.id.otp_view).setText(otp)
        activity.findViewById<View>(R.id.submit_button).performClick()
        waitFor { activity.isFinishing }
        // The right code finishes the activity with result code 1001 and stores the name, phone
        // and token.
        assertEquals(1001, shadowOf(activity).resultCode)
        assertEquals("Asha", SharedPrefs.getPrefs().getString("name"))
        assertEquals("9876543210", SharedPrefs.getPrefs().getString("phoneNumber"))
        // The stored token must equal the apiToken on the backend's user record for this number.
        assertEquals(server.user("9876543210").get("apiToken").asString, SharedPrefs.getPrefs().getString("apiToken"))
    }

    @Test fun aLostOrUnreadableAnswerFreesTheFormAndShowsAServerError() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.ed_name).setText("Meera")
        activity.findViewById<EditText>(R.id.ed_mobile).setText("9876543212")
        System.setProperty(Constants.CONFIG_API_HOST, "http://127.0.0.1:1") // nothing listens there
        activity.findViewById<View>(R.id.btn_signup).performClick()
        // The button becoming enabled again shows that the failed request freed the form.
        waitFor { activity.findViewById<View>(R.id.btn_signup).isEnabled }
        // With the host restored, the same form is resent and reaches the OTP step.
        System.setProperty(Constants.CONFIG_API_HOST, server.url())
        activity.findViewById<View>(R.id.btn_signup).performClick()
        waitFor { activity.findViewById<View>(R.id.otp_view) != null }

        // a gateway in front of the backend answers the OTP check with an empty 502
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of -1 makes the 502 carry no body, the "unreadable answer" the test names.
        gateway.createContext("/") { it.sendResponseHeaders(502, -1); it.close() }
        gateway.start()
        System.setProperty(Constants.CONFIG_API_HOST, "http://127.0.0.1:${gateway.address.port}")
        // The real issued code is used, so the gateway is the only cause of failure.
        activity.findViewById<EditText>(R.id.otp_view).setText(server.otp("9876543212"))
        activity.findViewById<View>(R.id.submit_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.server_error) }
        // After the error, the submit button must be enabled again so the code can be resent.
        assertTrue(activity.findViewById<View>(R.id.submit_button).isEnabled)
        // Only the gateway is stopped here; @After puts the host back.
        gateway.stop(0)
    }

    @Test fun signOutFromTheMenuClearsTheSessionAndOpensSignIn() {
        // signIn stores a session, so home opens signed in.
        TestBackend.signIn("9876543211", "Ravi", "ravi@example.com")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(ViewIdTable.ll_signout).performClick()
        // Sign-out must empty both the token and the stored phone number, and start AuthActivity.
        assertEquals("", SharedPrefs.getPrefs().getString("apiToken"))
        assertEquals("", SharedPrefs.getPrefs().getString("phoneNumber"))
        assertEquals(AuthActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
