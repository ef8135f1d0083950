/*
 * Holds a latitude and longitude pair used as a fare location.
 */
package com.pelmerex.consumer.bookingpresenter.model

data class AddressInput(val latitude: Double, val longitude: Double)
