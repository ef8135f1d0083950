/*
 * Value type for a named icon item whose equality includes the mutable name.
 */
package app.items

data class ListItem(var name: String, val icon: Int, val selectedIcon: Int)
