/*
 * Supplies shared behaviour for the app's screens: subclasses get a portrait lock, an automatic up
 * button, a reusable progress dialog, and helpers for toasts, dialogs and a full-screen image. The
 * progress dialog is created in onCreate, so showLoader and hideLoader work only after that point.
 * On each visible cycle, onStart registers the activity on the default EventBus and onStop
 * unregisters it. onPostStart is a hook that runs once registration is done. Setting a layout by
 * resource id also turns on the up button, and pressing that button finishes the activity.
 */
package com.pelmerex.consumer.utils

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import app.booking.dialogs.AlertDialogFragment
import app.booking.dialogs.ConfirmDialogFragment
import dialogs.EditNameDialogFragment
import com.melvozo.helpers.ui.FullScreenImageActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.PhoneNumberStore
import events.LanguageChangeEvent
import ui.ErrorDialogFragment
import util.DateFormatter

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Created once in onCreate and reused by showLoader and hideLoader; reading it before onCreate
     * throws because it is lateinit.
     */
    private lateinit var loader: ProgressDialog

    protected fun enableHomeUpButton() {
        try {
            // The root of a task has no screen below it to return to, so the up arrow is shown
            // only on activities stacked on another.
            if (!isTaskRoot && supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setHomeButtonEnabled(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logDebug(s: String) {
        Log.d(javaClass.simpleName, s)
    }

    fun showEditNameDialog() {
        val dialog = EditNameDialogFragment()
        dialog.show(supportFragmentManager, "fragment_edit_name")
    }

    fun showToast(message: String?) {

        if (message != null) {
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).apply {
                this.setGravity(Gravity.BOTTOM, 0, 10)
                this.setText(message)
                this.show()
            }
        }

    }

    open fun openFullScreenImage(view: View?, imageUrl: String?) {
        try {
            if (DateFormatter.isNotEmpty(imageUrl)) {
                // If view is null while the URL is non-empty, the !! throws and the catch below
                // swallows it, so nothing opens.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view!!, "FULLSCREEN")
                val intent = Intent(this, FullScreenImageActivity::class.java).putExtra("IMAGE", imageUrl)
                startActivity(intent, options.toBundle())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    open fun showErrorDialog(title: String, message: String) {
        if (DateFormatter.isNotEmpty(message)) {
            ErrorDialogFragment.newInstance(message).show(supportFragmentManager, "Error")
        }
    }

    fun showLoader(message: String = "Loading please wait...") {
        // Returning early leaves a dialog already on screen untouched, keeping its current message
        // rather than the new one.
        if (loader.isShowing) {
            return
        }
        loader.setMessage(message)
        loader.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        loader = ProgressDialog(this)
    }

    /**
     * Gives this class a subscriber method, which EventBus needs for the register call in onStart
     * to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChangeEvent(event: LanguageChangeEvent) {
        "event is $event"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Home still falls through to super, so the returned value comes from the base handling
        // even after finish is called.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME, 0)
        // Hides the soft keyboard when the screen resumes with a view holding focus.
        if (currentFocus != null) {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }


    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        onPostStart()
    }

    open fun onPostStart() {

    }

    override fun onStop() {
        super.onStop()
        // Pairs with register in onStart so the bus holds no reference to a stopped activity.
        EventBus.getDefault().unregister(this)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        enableHomeUpButton()
    }

    fun showCallDialog(message: String) {
        val alertDialog = ConfirmDialogFragment()
        val args = Bundle().also {
            it.putString("message", message)
            it.putString("positive", "Ok")
            it.putString("negative", "Call")
        }
        alertDialog.arguments = args
        alertDialog.show(supportFragmentManager, "")
        // Only the Call button dials: a blank stored number becomes null and the dial intent is
        // skipped, otherwise the dialer opens with that number prefilled.
        alertDialog.setNegativeCallback {
            PhoneNumberStore.instance.phoneNumber().ifBlank { null }?.let {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
            }
        }
    }

    fun showMessageFragment(msg: String) {
        val dialog = AlertDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable("message", msg)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "fragment_edit_name")
    }

    fun hideLoader() {
        // Checking isShowing makes repeated calls, or a call with no dialog shown, do nothing.
        if (loader.isShowing) {
            loader.dismiss()
        }
    }
}
