/*
 * Names the two notification kinds: invite and booking.
 */
package com.pelmerex.consumer.notification.model

enum class NotificationType {
    INVITE, BOOKING
}
