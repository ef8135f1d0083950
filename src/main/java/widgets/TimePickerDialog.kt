package widgets

import android.app.Dialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

// The one time picker: shows the hour and minute of the initial time and hands the chosen time to its host.
class TimePickerDialog : DialogFragment(), android.app.TimePickerDialog.OnTimeSetListener {

    interface TimePickerListener {
        fun onTimeSelected(hour: Int, minute: Int)
    }

    private var initialTime = System.currentTimeMillis()

    fun setInitialTime(time: Long) {
        initialTime = time
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance().apply { timeInMillis = initialTime }
        return android.app.TimePickerDialog(requireContext(), this,
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        ((parentFragment as? TimePickerListener) ?: activity as TimePickerListener).onTimeSelected(hourOfDay, minute)
    }
}
