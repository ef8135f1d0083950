/*
 * Removes every "null" substring from a location, then trims the surrounding whitespace.
 */
package app.vehicle.ui

fun cleanLocation(location: String): String {
    val cleaned = location.replace("null", "").trim()
    return cleaned
}
