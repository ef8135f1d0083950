/*
 * Parses the response to an image upload, where path is the only field with a concrete type. The
 * other fields are typed Any?, so Gson keeps whatever JSON arrives there, with numbers as Double
 * and objects as maps.
 */
package com.pelmerex.consumer.bookingpresenter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageUploadResponseModel {
    @SerializedName("additionalProperties")
    @Expose
    var additionalProperties: Any? = null

    @SerializedName("createDate")
    @Expose
    var createDate: Any? = null

    @SerializedName("createdBy")
    @Expose
    var createdBy: Any? = null

    @SerializedName("disabled")
    @Expose
    var disabled: Any? = null

    @SerializedName("lastModifiedBy")
    @Expose
    var lastModifiedBy: Any? = null

    @SerializedName("lastModifiedDate")
    @Expose
    var lastModifiedDate: Any? = null

    @SerializedName("path")
    @Expose
    var path: String? = null

    @SerializedName("status")
    @Expose
    var status: Any? = null
}
