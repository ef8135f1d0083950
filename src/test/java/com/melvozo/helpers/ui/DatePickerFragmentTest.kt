/*
 * Tests the date picker dialog, the DatePicker widget on its own and JustifyTextView's line
 * placement. The dialog tests show the picker from a host activity that records the date it
 * receives through DateTimeListener. They then pick a day and press accept. The widget test calls
 * setDate, setMaxDate and setMinDate directly.
 */
package com.melvozo.helpers.ui

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import com.melvozo.helpers.view.JustifyTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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

    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    // opens the picker at 10 March 2024, picks 'day' of March and accepts
    private fun pickInMarch(max: Int, day: Int): DatePickerFragment {
        // The third argument caps the pick. Opened at 10 March with 10, picking the 25th returns
        // the 20th, while with -1 the 20th comes back as picked. The returned millis are local
        // midnight of that day.
        DatePickerFragment.newInstance(GregorianCalendar(2024, Calendar.MARCH, 10).timeInMillis, 0, max).show(host.supportFragmentManager, "Date Picker")
        shadowOf(Looper.getMainLooper()).idle()
        val picker = host.supportFragmentManager.findFragmentByTag("Date Picker") as DatePickerFragment
        picker.binding.datePicker.selectDate(2024, Calendar.MARCH, day)
        picker.binding.btnAccept.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return picker
    }

    @Test fun pickedDateReturnsToHost() {
        pickInMarch(-1, 20)
        assertEquals(GregorianCalendar(2024, Calendar.MARCH, 20).timeInMillis, host.picked)
        // Accepting also dismisses the dialog, so no fragment is left under its tag.
        assertNull(host.supportFragmentManager.findFragmentByTag("Date Picker"))
    }

    @Test fun callersMaxIsTheLatestDate() {
        pickInMarch(10, 25)
        assertEquals(GregorianCalendar(2024, Calendar.MARCH, 20).timeInMillis, host.picked)
    }

    @Test fun pickerTakesEachDateAndLimit() {
        val picker = DatePicker(host, null)
        fun at(y: Int, m: Int, d: Int) = assertEquals(listOf(y, m, d), listOf(picker.year, picker.month, picker.dayOfMonth))
        // The steps cross a month end (30 November to 1 December) and then a year end; months are
        // Calendar's zero-based constants.
        picker.init(2024, Calendar.MARCH, 10, null)
        picker.setDate(2024, Calendar.NOVEMBER, 2)
        at(2024, Calendar.NOVEMBER, 2)
        picker.setDate(2024, Calendar.NOVEMBER, 30)
        picker.setDate(2024, Calendar.DECEMBER, 1)
        at(2024, Calendar.DECEMBER, 1)
        picker.setDate(2025, Calendar.JANUARY, 1)
        at(2025, Calendar.JANUARY, 1)
        // The later setMaxDate call wins even though it narrows the limit, and 20 December is
        // pulled back to 15 December. setMinDate below works the same way from the other side,
        // moving 10 February up to 1 March.
        picker.setMaxDate(GregorianCalendar(2025, Calendar.DECEMBER, 31).timeInMillis)
        picker.setMaxDate(GregorianCalendar(2025, Calendar.DECEMBER, 15).timeInMillis)
        picker.setDate(2025, Calendar.DECEMBER, 20)
        at(2025, Calendar.DECEMBER, 15)
        picker.setMinDate(GregorianCalendar(2025, Calendar.JANUARY, 1).timeInMillis)
        picker.setMinDate(GregorianCalendar(2025, Calendar.MARCH, 1).timeInMillis)
        picker.setDate(2025, Calendar.FEBRUARY, 10)
        at(2025, Calendar.MARCH, 1)
    }

    /**
     * Native graphics mode gives Paint real text widths. With a width of 300 and padding of 20 and
     * 30, text may span x 20 to 270. The text is repeated so it wraps into full lines.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE) @Test fun justifiedLinesKeepInsideThePadding() {
        val drawn = mutableListOf<Pair<Float, Float>>()
        val view = JustifyTextView(host, Robolectric.buildAttributeSet().build())
        view.setPadding(20, 0, 30, 0)
        view.text = "Cars for city rides, rentals and outstation trips. ".repeat(3)
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 300, view.measuredHeight)
        view.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                // Keeps only the pieces drawn at a y equal to the text size cut to whole pixels,
                // and records each piece's start and its end from the measured width.
                if (y == view.textSize.toInt().toFloat()) drawn += x to x + paint.measureText(text)
            }
        })
        assertEquals(20f, drawn.first().first)
        // The last piece must end within 1 px of 300 - 30 = 270.
        assertEquals(270f, drawn.last().second, 1f)
    }
}
