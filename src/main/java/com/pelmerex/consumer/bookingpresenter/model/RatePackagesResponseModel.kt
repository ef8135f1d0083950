/*
 * Holds a list of package models with an integer delivery time.
 */
package com.pelmerex.consumer.bookingpresenter.model

data class RatePackagesResponseModel(
    val packages: List<PackageModel>,
    val deliveryTime : Int
)
