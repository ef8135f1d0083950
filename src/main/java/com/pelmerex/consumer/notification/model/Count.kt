/*
 * Holds one integer count that Gson reads from the JSON key count.
 */
package com.pelmerex.consumer.notification.model

import com.google.gson.annotations.SerializedName

data class Count(
    @SerializedName("count") val count:Int
)
