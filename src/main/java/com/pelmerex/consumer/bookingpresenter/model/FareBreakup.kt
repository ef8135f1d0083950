/*
 * Fare total with notes and the per-line Breakup entries that make it up.
 */
package com.pelmerex.consumer.bookingpresenter.model

import java.io.Serializable

data class FareBreakup(
    var total: Double,
    val notes: List<String>,
    val breakup: List<Breakup>
) : Serializable
