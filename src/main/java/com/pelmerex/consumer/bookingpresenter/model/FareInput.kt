/*
 * Fare quote request: destination may be null, and allPackages defaults to null.
 */
package com.pelmerex.consumer.bookingpresenter.model

data class FareInput(
    var bookingType: String,
    val source: AddressInput,
    val destination: AddressInput?,
    val startTime: Long,
    val endTime: Long,
    val allPackages:List<String>?=null
)
