/*
 * Holds a labelled date field; a null or zero value counts as not set.
 */
package com.pelmerex.consumer.data.documents

data class DateEntry(
    val label: String,
    val dateFormat: String,
    val required: Boolean,
    var value: Long?,
    val minDate: Long?,
    val maxDate: Long?
) {
    val isNotSet: Boolean
        get() = value == null || value != null && value == 0.toLong()
}
