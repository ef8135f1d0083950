/*
 * Asks only for the permissions not yet granted and reports at once when none are missing. The
 * host activity must pass its permission results to onRequestPermissionsResult for the callback to
 * fire.
 */
package permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

// Asks for runtime permissions and reports the outcome to its callback.
class PermissionHelper(private val activity: Activity) {
    private var listener: PermissionCallback? = null

    fun setListener(listener: PermissionCallback) {
        this.listener = listener
    }

    fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        // For example, with camera already granted and fine location not, only fine location goes
        // to the system prompt.
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        // With no listener set, the outcome is dropped.
        if (missing.isEmpty()) listener?.onPermissionGranted(requestCode)
        else ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // getOrNull treats a permission with no matching grant result as rejected.
        val rejected = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }.toMutableList()
        // empty arrays: the prompt was cancelled, so nothing was granted
        if (permissions.isNotEmpty() && rejected.isEmpty()) listener?.onPermissionGranted(requestCode)
        else listener?.onPermissionsDenied(rejected, requestCode)
    }

    interface PermissionCallback {
        fun onPermissionGranted(requestCode: Int)
        fun onPermissionsDenied(rejectedPerms: MutableList<String>, requestCode: Int)
    }
}
