/*
 * Pairs a discount amount string with its type, and the type stays mutable.
 */
package com.pelmerex.consumer.bookingpresenter.model

data class DiscountDetails(
    val discount: String,
    var type: String,
)
