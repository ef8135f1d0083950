package dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ids.ActivityRoutes

private const val REQUEST_CODE_LOGIN = 1001

// Asks a user the backend does not know (no session, or a 401) to sign in; the host gets result 1001 back.
class EditNameDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage("Please sign in to continue")
            .setPositiveButton("Sign in") { _, _ ->
                val activity = requireActivity()
                activity.startActivityForResult(
                    Intent(activity, ActivityRoutes.Auth.activityClass()).putExtra("type", "login"),
                    REQUEST_CODE_LOGIN
                )
            }
            .setNegativeButton("Cancel", null)
            .create()
}
