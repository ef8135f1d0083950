package com.pelmerex.consumer.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.TestBackend
import backend.TestBackend.server
import backend.TestBackend.waitFor
import com.pelmerex.consumer.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
        @AfterClass @JvmStatic fun stopBackend() = TestBackend.stop()
    }

    private fun signIn(phone: String): SharedPrefs {
        val prefs = TestBackend.signIn(phone, "Ravi", "ravi@old.com")
        prefs.putString("name", "Ravi")
        return prefs
    }

    @Test fun editProfileSavesNameAndEmailInTheBackendAndPrefs() {
        val prefs = signIn("9876500001")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        assertEquals("Ravi", activity.findViewById<EditText>(R.id.name_et).text.toString())
        activity.findViewById<EditText>(R.id.name_et).setText("Ravi Kumar")
        activity.findViewById<EditText>(R.id.email_et).setText("ravi@")
        activity.findViewById<View>(R.id.btn_continue).performClick()
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.email_et).setText("ravi@new.com")
        activity.findViewById<View>(R.id.btn_continue).performClick()
        waitFor { activity.isFinishing }
        assertEquals("Ravi Kumar", prefs.getString("name"))
        assertEquals("ravi@new.com", prefs.getString("email"))
        assertEquals("Ravi Kumar", server.user("9876500001").get("username").asString)
        assertEquals("ravi@new.com", server.user("9876500001").get("emailAddress").asString)
    }

    @Test fun businessSetUpRefusesABadEmailAndConfirmsAGoodOne() {
        signIn("9876500002")
        val intro = Robolectric.buildActivity(BusinessProfileActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.btn_action).performClick()
        val setUp = Robolectric.buildActivity(SetUpBusinessProfileActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        setUp.findViewById<View>(R.id.use_phone_btn).performClick()
        setUp.findViewById<EditText>(R.id.name_et).setText("ravi@acme")
        setUp.findViewById<View>(R.id.submit).performClick()
        assertEquals("Enter a valid email address", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(setUp).nextStartedActivity)

        setUp.findViewById<EditText>(R.id.name_et).setText("ravi@acme.com")
        setUp.findViewById<View>(R.id.submit).performClick()
        val confirm = Robolectric.buildActivity(BusinessProfileConfirmActivity::class.java, shadowOf(setUp).nextStartedActivity).setup().get()
        assertEquals("ravi@acme.com", confirm.findViewById<TextView>(R.id.tv_email).text.toString())
        assertEquals("+91 9876500002", confirm.findViewById<TextView>(R.id.tv_number).text.toString())
    }
}
