/*
 * A place's id, name, address, and latitude and longitude as strings.
 */
package model

class PlaceDetails {
    var id: String? = null
    var name: String? = null
    var address: String? = null
    var latitude: String? = null
    var longitude: String? = null
}
