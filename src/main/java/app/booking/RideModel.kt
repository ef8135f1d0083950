package app.booking

import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.events.EventPayload

// One ride of an event enquiry; the form's values live in its payload (read back as data and details).
class RideModel {
    var pickupAddress: ApiCompatibleAddress? = null
    var contact = ""
    var payload = EventPayload()
    val data get() = payload
    val details get() = payload

    var id: String? = null
    var status: String? = null
    var disabled: String? = null
    var createDate: String? = null
    var lastModifiedDate: String? = null
    var createdBy: String? = null
    var lastModifiedBy: String? = null
    var updateByUser: String? = null
    var customerPhoneNumber: String? = null
}
