/*
 * Shows a long Snackbar with a fixed message on the clicked view; one shared object serves every
 * view.
 */
package com.pelmerex.consumer.home

import android.view.View
import com.google.android.material.snackbar.Snackbar

internal object SnackbarClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG).setAction("Action", null).show()
    }
}
