/*
 * Support contact values and a delivery time, read by Gson from the annotated JSON keys.
 */
package app.nearby

import com.google.gson.annotations.SerializedName

data class SupportData (
    @SerializedName("call") val call : String,
    @SerializedName("whatsapp") val whatsapp : String,
    @SerializedName("message") val message : String,
    @SerializedName("deliveryTime") val deliveryTime : Int
) {



}
