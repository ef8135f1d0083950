/*
 * Converts an ApiCompatibleAddress into a package-request destination, carrying over only first
 * address line, coordinates, place ID and pin.
 */
package com.pelmerex.consumer.data

fun ApiCompatibleAddress.toLocation(): PackageRequest.Location.Destination {
    return PackageRequest.Location.Destination(
        addressLine = addressLine1,
        latitude = latitude,
        longitude = longitude,
        placeId = placeID,
        pincode = pin
    )
}
