package com.melvozo.helpers.ui

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import util.DateTimeListener
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerFragmentTest {
    class Host : AppCompatActivity(), DateTimeListener {
        var picked = 0L
        override fun onDateSelected(millis: Long) { picked = millis }
    }

    @Test fun pickedDateReturnsToHost() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val start = GregorianCalendar(2024, Calendar.MARCH, 10).timeInMillis
        DatePickerFragment.newInstance(start, 0, -1).show(host.supportFragmentManager, "Date Picker")
        shadowOf(Looper.getMainLooper()).idle()
        val picker = host.supportFragmentManager.findFragmentByTag("Date Picker") as DatePickerFragment
        picker.binding.datePicker.selectDate(2024, Calendar.MARCH, 20)
        picker.binding.btnAccept.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GregorianCalendar(2024, Calendar.MARCH, 20).timeInMillis, host.picked)
        assertNull(host.supportFragmentManager.findFragmentByTag("Date Picker"))
    }
}
