/*
 * Gson holder for two package strings and a flag, read from "packages", "packageDetails" and
 * "package".
 */
package com.pelmerex.consumer.bookingpresenter.model

import com.google.gson.annotations.SerializedName

data class PackageModel(
    @SerializedName("packages")
    val packages: String = "",

    @SerializedName("packageDetails")
    val packagesDetail: String = "",

    @SerializedName("package")
    val isPackage: Boolean = false
)
