/*
 * Maps a notification's JSON fields for Gson, with snake_case keys such as landing_id renamed onto
 * Kotlin properties.
 */
package com.pelmerex.consumer.notification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationEntity(
    val id: String,
    val title: String,
    val text: String,
    @Expose @SerializedName("read") val _read: Boolean?,
    @SerializedName("landing_id") val landingId: String?,
    @SerializedName("extras") val extras: Map<String, Any>?,
    val icon: String?
) {
    /**
     * A missing or null read field counts as unread (false).
     */
    val read: Boolean get() = _read ?: false
}
