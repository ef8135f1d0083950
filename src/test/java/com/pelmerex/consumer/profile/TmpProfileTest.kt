package com.pelmerex.consumer.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pelmerex.consumer.R
import com.pelmerex.consumer.about.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class TmpProfileTest {
    @Test fun profile() {
        SharedPrefs.getPrefs().putString("name", "Asha"); SharedPrefs.getPrefs().putString("phoneNumber", "9")
        val a = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals("ASHA", a.findViewById<TextView>(R.id.tv_profile_name).text.toString())
        a.findViewById<View>(R.id.tv_edit_profile).performClick()
        assertEquals(EditProfileActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        a.findViewById<View>(R.id.cv_logout).performClick()
        assertTrue(a.isFinishing); assertEquals("", SharedPrefs.getPrefs().getString("phoneNumber"))
        Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val w = Robolectric.buildActivity(WebViewActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("title", "T").putExtra("url", "https://x")).setup().get()
        assertEquals("T", w.supportActionBar!!.title)
    }
}
