/*
 * Mutable holder of a customer profile, every field nullable and null until set; the Any-typed
 * fields carry no type, so readers get them back untyped.
 */
package com.pelmerex.consumer.model

class ProfileUpdateModel {
    var disabled: Boolean? = null
    var additionalProperties: Any? = null
    var createDate: Any? = null
    var createdBy: Any? = null
    var lastModifiedBy: Any? = null
    var lastModifiedDate: Any? = null
    var customerType: String? = null
    var id: String? = null
    var partnerId: String? = null
    var birthDate: Any? = null
    var locationId: String? = null
    var addresses: List<Any>? = null
    var customerName: String? = null
    var emailAddress: String? = null
    var profileImage: String? = null
    var phoneNumber: String? = null
}
