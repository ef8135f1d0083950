/*
 * Joins address fields into display strings, skipping null or blank parts.
 */
package com.pelmerex.consumer.data.repository

object AddressUtil {

    fun formattedAddress(addressLocal: AddressLocal): String {
        return listOf(addressLocal.name, addressLocal.addressLine1)
            .filterNotNull().filter { !it.isBlank() }.joinToString(", ")
    }

    fun nameAndArea(addressLocal: AddressLocal?): String {

        return addressLocal?.let {
            // Example: null city and area "X" give "X"; a null address gives "".
            listOf(addressLocal.city, addressLocal.area).filterNotNull().filter { !it.isBlank() }
                .joinToString(" | ")
        } ?: ""
    }
}
