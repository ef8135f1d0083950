/*
 * Shows one message in a dialog: the "message" argument fills an inflated layout whose dismiss
 * button closes the fragment, and that layout becomes the AlertDialog's whole view.
 */
package app.booking.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ids.LayoutIds
import app.ids.ViewIdTable

class AlertDialogFragment : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
                // A missing bundle or key yields the text "null", since Any?.toString() never
                // fails.
                val message = arguments?.get("message").toString()

                val dialogLayout =
                        LayoutInflater.from(context!!).inflate(LayoutIds.layoutAlertDialog, null, false)

                dialogLayout.findViewById<TextView>(ViewIdTable.tv_alert_msg).text = message
                dialogLayout.findViewById<Button>(ViewIdTable.btn_dismiss).setOnClickListener {
                        dismiss()
                }

                val materialAlertDialogBuilder =
                        AlertDialog.Builder(context!!).setView(dialogLayout)
                return materialAlertDialogBuilder.create()
        }

        override fun onDestroyView() {
                super.onDestroyView()
        }
}
