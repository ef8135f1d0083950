/*
 * Immutable checklist entry, unselected by default; copy() gives a changed selected value.
 */
package app.vehicle.ui

data class ChecklistItem(val title: String, val iconOn: Int, val iconOff: Int, val key: String, val selected: Boolean = false)
