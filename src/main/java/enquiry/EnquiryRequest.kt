/*
 * Serializable enquiry; the three body fields start empty and are outside equals and copy.
 */
package enquiry

import java.io.Serializable

data class EnquiryRequest(
    val mobile: String,
    val remark: String?,
    val user: String,
    val requirement: String
) : Serializable {
    var phoneNumber = ""
    var name = ""
    var contactNumber = ""
}
