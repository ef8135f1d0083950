/*
 * Shows a two-button confirmation dialog whose message and button labels come from the fragment
 * arguments, and runs callbacks supplied by the caller when a button is pressed. Set the callbacks
 * with the two setters before the user can click. Each button invokes its callback, if one is set,
 * and then dismisses the dialog.
 */
package app.booking.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ids.LayoutIds
import app.ids.ViewIdTable
import ui.CardViewStyler

class ConfirmDialogFragment : DialogFragment() {

	private var negativeCallback: (() -> Unit)? = null
	private var positiveCallback: (() -> Unit)? = null

	fun setNegativeCallback(callback: () -> Unit) {
		this.negativeCallback = callback
	}

	fun setPositiveCallback(callback: () -> Unit) {
		this.positiveCallback = callback
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(LayoutIds.layoutDialog, container)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		CardViewStyler.style(requireView().findViewById<LinearLayout>(ViewIdTable.layout_container))

		// Any value type is accepted because it is turned into a string; a missing value gives an
		// empty string, so the message view keeps its layout visibility.
		val message = arguments?.get("message")?.toString() ?: ""

		requireView().findViewById<Button>(ViewIdTable.btn_add).text =
				arguments?.getString("positive") ?: "Yes"
		requireView().findViewById<Button>(ViewIdTable.btn_cancel).text =
				arguments?.getString("negative") ?: "Cancel"

		// The header is always hidden here, so only the message and the two buttons are shown.
		requireView().findViewById<TextView>(ViewIdTable.tv_header).visibility = View.GONE

		if (message.isNotEmpty()) {
			requireView().findViewById<TextView>(ViewIdTable.tv_alert_msg).visibility = View.VISIBLE
			requireView().findViewById<TextView>(ViewIdTable.tv_alert_msg).text = message
		}

		// The callback runs before dismissal, while the dialog's view still exists.
		requireView().findViewById<Button>(ViewIdTable.btn_add).setOnClickListener {
			positiveCallback?.invoke()
			dialog?.dismiss()
		}

		requireView().findViewById<Button>(ViewIdTable.btn_cancel).setOnClickListener {
			negativeCallback?.invoke()
			dialog?.dismiss()
		}

		// Taps outside the card do not close the dialog, so it closes through the buttons or other
		// cancel paths.
		dialog?.setCanceledOnTouchOutside(false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
