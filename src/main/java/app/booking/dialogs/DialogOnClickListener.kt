/*
 * Declares two no-argument callbacks, onPositiveClick and onNegativeClick, for implementers to
 * handle.
 */
package app.booking.dialogs

interface DialogOnClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
}
