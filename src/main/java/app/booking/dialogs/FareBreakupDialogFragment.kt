/*
 * Shows a rate's fare breakup in a dialog. onCreateDialog inflates the binding as the
 * AlertDialog's view; onCreateView, called afterwards by the lifecycle, runs bindRate to fill it
 * from the "rate" argument, adding a row per breakup entry and a footer row per note.
 */
package app.booking.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.databinding.ActionsBaseBinding as DialogLayoutFare2Binding
import app.databinding.BreakupItemBaseBinding as DialogLayoutFare2BreakupItemBinding
import app.databinding.SingleTextBindingBase as DialogLayoutFare2RulesItemBinding
import com.pelmerex.consumer.bookingpresenter.model.Rate

class FareBreakupDialogFragment : DialogFragment() {

	lateinit var rate: Rate
	lateinit var binding: DialogLayoutFare2Binding

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		binding = DialogLayoutFare2Binding.inflate(LayoutInflater.from(context), null, false)
		val builder = AlertDialog.Builder(requireContext())
		builder.setView(binding.root)
		return builder.create()
	}

	fun bindRate() {
		// The cast throws if the "rate" argument is missing or not a Rate.
		rate = arguments?.getSerializable("rate") as Rate

		// A null fareBreakup or breakup list simply adds no rows.
		rate.fareBreakup?.breakup?.forEach { breakup ->
			val breakupItemBinding = DialogLayoutFare2BreakupItemBinding.inflate(layoutInflater, binding.contentLayout, false)
			breakupItemBinding.breakup = breakup
			binding.contentLayout.addView(breakupItemBinding.root)
		}

		rate.fareBreakup?.notes?.forEach { note ->
			val itemBinding = DialogLayoutFare2RulesItemBinding.inflate(layoutInflater, binding.contentLayout, false)
			itemBinding.textView.text = note
			binding.footerLayout.addView(itemBinding.root)
		}

		binding.confirmButton.setOnClickListener {
			dialog?.dismiss()
		}
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		// Relies on binding set in onCreateDialog, which DialogFragment runs before onCreateView.
		bindRate()

		// Clears the window's default background so only the inflated layout's drawing is visible.
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
