package com.pelmerex.consumer.confirmbooking

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.melvozo.helpers.ui.DatePicker
import com.pelmerex.consumer.R
import com.pelmerex.consumer.data.ApiCompatibleAddress
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

// Shared steps of the booking screens' tests: places, waiting, the date and time pickers (the backend stand-in is backend.TestBackend).
object BookingFlow {
    /**
     * Latitude and longitude are strings, as ApiCompatibleAddress holds them.
     */
    fun place(line: String, lat: String, lng: String, pin: String, city: String) = ApiCompatibleAddress().apply {
        addressLine1 = line; latitude = lat; longitude = lng; this.pin = pin; this.city = city
    }

    /**
     * The getter builds a fresh address on every read, so a test that edits one does not change
     * the next.
     */
    val pickup get() = place("Shivajinagar, Pune", "18.5308", "73.8475", "411005", "Pune")
    val drop get() = place("Hinjewadi, Pune", "18.5913", "73.7389", "411057", "Pune")

    /**
     * Gives local midnight a number of days from today. For example, daysAhead(1) + 10 * 3_600_000
     * is 10:00 tomorrow.
     */
    fun daysAhead(days: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, days); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    // the booking screens' waits move the clock on a 16 ms frame a round
    fun waitFor(check: () -> Boolean) = TestBackend.waitFor(Duration.ofMillis(16), condition = check)

    /**
     * Returns null when the row is not laid out.
     */
    fun row(list: RecyclerView, position: Int): View? = list.layoutManager?.findViewByPosition(position)

    // picks a day in the shown date picker (tag "Date Picker") and accepts it
    fun pickDate(activity: FragmentActivity, day: Long, fm: FragmentManager = activity.supportFragmentManager) {
        // Idle first so that the dialog shown by the previous click is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test at once if no date picker is showing.
        val view = fm.findFragmentByTag("Date Picker")!!.requireView()
        val c = Calendar.getInstance().apply { timeInMillis = day }
        // The month is Calendar's zero-based value, passed on unchanged.
        view.findViewById<DatePicker>(R.id.date_picker).selectDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        view.findViewById<View>(R.id.btn_accept).performClick()
        // Idle again so the accept's callbacks have run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // sets the shown time picker (tag "Time Picker") and presses OK
    fun pickTime(activity: FragmentActivity, hour: Int, minute: Int, fm: FragmentManager = activity.supportFragmentManager) {
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails unless the fragment's dialog is the platform TimePickerDialog.
        val dialog = (fm.findFragmentByTag("Time Picker") as DialogFragment).dialog as android.app.TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
