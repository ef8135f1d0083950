/*
 * Builds an alert from the fragment's arguments. A full_message argument is shown as is; otherwise
 * the text is composed from the service name and error type. The dismiss button closes the dialog.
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

// Tells why a chosen location was refused ("error_type": "same" for a repeated location, else outside the service area).
class LocationAlertDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val service = args.getString("message")
        // For example, message "Outstation", error_type "same" and input_type "drop" give "The
        // drop location cannot be the same as the pickup location for Outstation."
        val message = args.getString("full_message") ?: if (args.getString("error_type") == "same")
            "The ${args.getString("input_type")} location cannot be the same as the pickup location for $service."
        else "This location is outside the $service service area."
        val layout = LayoutInflater.from(requireContext()).inflate(LayoutIds.layoutAlertDialog, null, false)
        layout.findViewById<TextView>(ViewIdTable.tv_alert_msg).text = message
        layout.findViewById<Button>(ViewIdTable.btn_dismiss).setOnClickListener { dismiss() }
        return AlertDialog.Builder(requireContext()).setView(layout).create()
    }
}
