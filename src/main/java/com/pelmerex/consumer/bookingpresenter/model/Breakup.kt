/*
 * One titled line of a fare breakup, whose value stays mutable.
 */
package com.pelmerex.consumer.bookingpresenter.model

import java.io.Serializable

data class Breakup(
    val title: String,
    val description:String?,
    var value: String,
    val valueDescription: String?
) : Serializable
