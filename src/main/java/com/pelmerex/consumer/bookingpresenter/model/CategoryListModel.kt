/*
 * Maps one category record from JSON by the names given in SerializedName, with
 * extraInfo.parentCategory naming the category it belongs under. Fields typed Any? keep whatever
 * JSON shape arrives, so Gson fills them with numbers as Double, objects as maps and arrays as
 * lists.
 */
package com.pelmerex.consumer.bookingpresenter.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryListModel {
    /**
     * Expose only takes effect when the Gson instance is built to exclude fields that lack it.
     */
    @SerializedName("additionalProperties")
    @Expose
    var additionalProperties: AdditionalProperties? = null

    @SerializedName("createDate")
    @Expose
    var createDate: Any? = null

    @SerializedName("createdBy")
    @Expose
    var createdBy: Any? = null

    @SerializedName("disabled")
    @Expose
    var disabled: Any? = null

    @SerializedName("displayValue")
    @Expose
    var displayValue: String? = null

    @SerializedName("extraInfo")
    @Expose
    var extraInfo: ExtraInfo? = null

    @SerializedName("lastModifiedBy")
    @Expose
    var lastModifiedBy: Any? = null

    @SerializedName("lastModifiedDate")
    @Expose
    var lastModifiedDate: Any? = null

    @SerializedName("metaInfo")
    @Expose
    var metaInfo: Any? = null

    @SerializedName("rank")
    @Expose
    var rank: Int? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null

    /**
     * Declares no fields, so any content sent under additionalProperties is dropped during
     * parsing.
     */
    inner class AdditionalProperties

    inner class ExtraInfo {
        @SerializedName("parentCategory")
        @Expose
        var parentCategory: String? = null
    }
}
