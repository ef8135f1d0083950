/*
 * Robolectric tests for the profile, business-profile and profile-photo screens against one
 * TestBackend shared by the whole class. Each test signs in with its own phone number, so the user
 * records on the shared server do not interfere. The tests drive the screens through clicks and
 * simulated activity results, and read the outcome from toasts, dialogs, prefs and the server's
 * user record. The two photo tests grant the camera and storage permissions up front, so the photo
 * sheet opens directly.
 */
package com.pelmerex.consumer.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.TestBackend
import backend.TestBackend.server
import backend.TestBackend.waitFor
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelmerex.consumer.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import prefs.SharedPrefs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
        @AfterClass @JvmStatic fun stopBackend() = TestBackend.stop()
    }

    /**
     * The two permissions that the photo tests grant and that the permission result reports back.
     */
    private val photoPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun signIn(phone: String): SharedPrefs {
        val prefs = TestBackend.signIn(phone, "Ravi", "ravi@old.com")
        // The name is also put into prefs directly, and EditProfileActivity fills its name field
        // from there, as the first assertion of the edit test shows.
        prefs.putString("name", "Ravi")
        return prefs
    }

    @Test fun editProfileSavesNameAndEmailInTheBackendAndPrefs() {
        val prefs = signIn("9876500001")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        assertEquals("Ravi", activity.findViewById<EditText>(R.id.name_et).text.toString())
        activity.findViewById<EditText>(R.id.name_et).setText("Ravi Kumar")
        // "ravi@" has no domain, so continuing is refused with a toast and nothing is saved.
        activity.findViewById<EditText>(R.id.email_et).setText("ravi@")
        activity.findViewById<View>(R.id.btn_continue).performClick()
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.email_et).setText("ravi@new.com")
        activity.findViewById<View>(R.id.btn_continue).performClick()
        // The screen finishes only after the save, so prefs and the server are read after that.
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
        // The toggle makes name_et the email field here, which is why the emails below are typed
        // into it.
        setUp.findViewById<View>(R.id.use_phone_btn).performClick()
        setUp.findViewById<EditText>(R.id.name_et).setText("ravi@acme")
        setUp.findViewById<View>(R.id.submit).performClick()
        assertEquals("Enter a valid email address", ShadowToast.getTextOfLatestToast())
        // The rejected email "ravi@acme" must not move on to the confirm screen.
        assertNull(shadowOf(setUp).nextStartedActivity)

        setUp.findViewById<EditText>(R.id.name_et).setText("ravi@acme.com")
        setUp.findViewById<View>(R.id.submit).performClick()
        val confirm = Robolectric.buildActivity(BusinessProfileConfirmActivity::class.java, shadowOf(setUp).nextStartedActivity).setup().get()
        assertEquals("ravi@acme.com", confirm.findViewById<TextView>(R.id.tv_email).text.toString())
        // The confirm screen shows the signed-in number with a +91 prefix.
        assertEquals("+91 9876500002", confirm.findViewById<TextView>(R.id.tv_number).text.toString())

        // a number typed in instead of the toggle
        setUp.findViewById<View>(R.id.use_phone_btn).performClick()
        // Tapping the toggle a second time reveals phoneInput, and the typed number is passed as
        // the "mobile" extra instead of the signed-in one.
        setUp.findViewById<EditText>(R.id.phoneInput).setText("9822012345")
        setUp.findViewById<View>(R.id.submit).performClick()
        assertEquals("9822012345", shadowOf(setUp).nextStartedActivity.getStringExtra("mobile"))
    }

    @Test fun thePhotoSheetOpensOnlyOnceGrantedEvenAfterTheScreenIsRecreated() {
        signIn("9876500004")
        val controller = Robolectric.buildActivity(EditProfileActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.imgUpload).performClick()
        controller.recreate() // e.g. turned while the permission prompt shows
        controller.get().onRequestPermissionsResult(154, arrayOf(), intArrayOf()) // prompt dismissed
        // An empty permission result, as from a dismissed prompt, must not open the sheet, even on
        // the recreated screen.
        assertNull(ShadowDialog.getLatestDialog())
        // Request code 154 with both permissions granted opens the BottomSheetDialog.
        controller.get().onRequestPermissionsResult(154, photoPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog)
    }

    @Test fun editProfileReportsAGalleryPictureItCannotRead() {
        signIn("9876500006")
        // With the permissions already granted, tapping the photo opens the sheet at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*photoPermissions)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.imgUpload).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtGallery).performClick()
        // The gallery result is a content URI that the test environment cannot read, so the screen
        // reports it with a toast.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media/external/images/media/7"))) // a gallery app, not a documents provider
        assertEquals("Could not read the picture", ShadowToast.getTextOfLatestToast())
    }

    @Test fun aCameraPhotoThatCannotBeSavedIsReportedAndNotUploaded() {
        signIn("9876500005")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*photoPermissions)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Registers a camera activity so the capture intent resolves and a camera launch is
        // actually attempted.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("storage", "").toPath()) // a file: nothing can be written under it
        activity.findViewById<View>(R.id.rl_change_photo).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_take_photo).performClick()
        // The camera returns a 4x4 bitmap in the "data" extra, which the screen then tries to save
        // to storage.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast())
        // When saving fails, nothing is uploaded, so the server's user record has no profileImage.
        assertNull(server.user("9876500005").get("profileImage"))
    }
}
