/*
 * Holds one vehicle option; selected sits outside equals, hashCode and copy.
 */
package app.booking

data class VehicleType(
    val name: String,
    val desc: String,
    val icon: Int,
    val value: String
) {
    var selected: Boolean = false
}
