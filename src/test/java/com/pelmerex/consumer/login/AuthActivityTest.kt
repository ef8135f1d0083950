package com.pelmerex.consumer.login

import android.view.View
import android.widget.EditText
import app.ids.ViewIdTable
import backend.TestBackend
import backend.TestBackend.server
import backend.TestBackend.waitFor
import com.pelmerex.consumer.R
import com.pelmerex.consumer.home.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
        @AfterClass @JvmStatic fun stopBackend() = TestBackend.stop()
    }

    @Test fun signUpWithTheIssuedOtpStoresTheSessionAndReturns1001() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.ed_name).setText("Asha")
        activity.findViewById<EditText>(R.id.ed_email).setText("asha@example.com")
        activity.findViewById<EditText>(R.id.ed_mobile).setText("9876543210")
        activity.findViewById<View>(R.id.btn_signup).performClick()
        waitFor { activity.findViewById<View>(R.id.otp_view) != null }

        val otp = server.otp("9876543210")
        activity.findViewById<EditText>(R.id.otp_view).setText(if (otp == "000000") "111111" else "000000")
        activity.findViewById<View>(R.id.submit_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Incorrect OTP" }
        assertEquals("", SharedPrefs.getPrefs().getString("apiToken"))

        activity.findViewById<EditText>(R.id.otp_view).setText(otp)
        activity.findViewById<View>(R.id.submit_button).performClick()
        waitFor { activity.isFinishing }
        assertEquals(1001, shadowOf(activity).resultCode)
        assertEquals("Asha", SharedPrefs.getPrefs().getString("name"))
        assertEquals("9876543210", SharedPrefs.getPrefs().getString("phoneNumber"))
        assertEquals(server.user("9876543210").get("apiToken").asString, SharedPrefs.getPrefs().getString("apiToken"))
    }

    @Test fun signOutFromTheMenuClearsTheSessionAndOpensSignIn() {
        TestBackend.signIn("9876543211", "Ravi", "ravi@example.com")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(ViewIdTable.ll_signout).performClick()
        assertEquals("", SharedPrefs.getPrefs().getString("apiToken"))
        assertEquals("", SharedPrefs.getPrefs().getString("phoneNumber"))
        assertEquals(AuthActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
