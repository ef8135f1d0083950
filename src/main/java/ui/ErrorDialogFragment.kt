/*
 * An alert titled Error with an Ok button. newInstance keeps the message in the arguments, so it
 * survives recreation, and a dialog made without newInstance throws when it is created.
 */
package ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class ErrorDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Error")
            .setMessage(requireArguments().getString("message"))
            .setPositiveButton("Ok") { _, _ -> dismiss() }
            .create()

    companion object {
        fun newInstance(message: String) = ErrorDialogFragment().apply {
            arguments = Bundle().also { it.putString("message", message) }
        }
    }
}
