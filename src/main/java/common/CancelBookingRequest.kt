/*
 * Pairs the id of the booking to cancel with the reason text.
 */
package common

data class CancelBookingRequest(val bookingId: String, val reason: String)
