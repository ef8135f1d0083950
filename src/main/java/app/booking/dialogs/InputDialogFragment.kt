/*
 * Shows the shared dialog layout with a heading, an optional message and an optional text field,
 * and reports button presses to the hosting activity instead of to stored callbacks. The host
 * activity must implement DialogOnClickListener; otherwise the cast in either click handler throws
 * ClassCastException. The entered text is read through inputText, which looks up the live view, so
 * it must be read while the view exists. For example, it can be read inside onPositiveClick, which
 * runs before the dialog is dismissed.
 */
package app.booking.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ids.LayoutIds
import app.ids.StringIdTable
import app.ids.ViewIdTable
import ui.CardViewStyler

class InputDialogFragment : DialogFragment() {

    /**
     * Reads the current field content on every access. It throws IllegalStateException from
     * requireView if called before the view is created or after it is destroyed.
     */
    val inputText: String
        get() {
            val editText = requireView().findViewById<EditText>(ViewIdTable.textInput)
            return editText.text.toString()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument is used as the dialog's theme resource.
        setStyle(STYLE_NO_TITLE, StringIdTable.valueId)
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

        // Values are turned into strings, so non-string arguments work; missing keys give empty
        // strings.
        val heading = arguments?.get("heading")?.toString() ?: ""
        val message = arguments?.get("message")?.toString() ?: ""

        requireView().findViewById<Button>(ViewIdTable.btn_add).text =
                arguments?.getString("positive") ?: "Yes"
        requireView().findViewById<Button>(ViewIdTable.btn_cancel).text =
                arguments?.getString("negative") ?: "Cancel"
        // "input" carries the visibility constant for the text field
        requireView().findViewById<EditText>(ViewIdTable.textInput).visibility =
                arguments?.getInt("input", View.GONE) ?: View.GONE
        // Unlike the confirmation dialog, the header stays visible and shows the heading even when
        // it is empty.
        requireView().findViewById<TextView>(ViewIdTable.tv_header).text = heading
        requireView().findViewById<TextView>(ViewIdTable.tv_alert_msg).text = message

        if (message.isNotEmpty()) {
            requireView().findViewById<TextView>(ViewIdTable.tv_alert_msg).visibility = View.VISIBLE
        }

        // When the field is shown, the positive button starts disabled and is enabled only while
        // the text is non-empty. For example, typing "a" enables it, and deleting that character
        // disables it again.
        if (requireView().findViewById<EditText>(ViewIdTable.textInput).visibility == View.VISIBLE) {
            requireView().findViewById<Button>(ViewIdTable.btn_add).isEnabled = false
            requireView().findViewById<EditText>(ViewIdTable.textInput)
                    .addTextChangedListener(
                            object : TextWatcher {
                                override fun afterTextChanged(editable: Editable?) {
                                    requireView().findViewById<Button>(ViewIdTable.btn_add).isEnabled =
                                            editable?.length ?: 0 > 0
                                }

                                override fun beforeTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        count: Int,
                                        after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        before: Int,
                                        count: Int
                                ) {
                                }
                            },
                    )
        }

        // The activity is notified before dismissal, so inputText can still be read in its
        // handler.
        requireView().findViewById<Button>(ViewIdTable.btn_add).setOnClickListener {
            (activity as DialogOnClickListener).onPositiveClick()
            dialog?.dismiss()
        }

        requireView().findViewById<Button>(ViewIdTable.btn_cancel).setOnClickListener {
            (activity as DialogOnClickListener).onNegativeClick()
            dialog?.dismiss()
        }

        // Outside taps do not close the dialog, which keeps the disabled-button rule from being
        // bypassed that way.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
