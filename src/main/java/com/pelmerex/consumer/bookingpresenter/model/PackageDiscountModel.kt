/*
 * Immutable holder pairing discount details with a vehicle super-category string.
 */
package com.pelmerex.consumer.bookingpresenter.model

/**
 * As a data class, equality and copy cover both properties.
 */
data class PackageDiscountModel(
    val discountDetails: List<DiscountDetails>,
    val vehicleSuperCategory: String
)
