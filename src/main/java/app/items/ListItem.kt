package app.items

data class ListItem(var name: String, val icon: Int, val selectedIcon: Int) {
    val type get() = name
    val position get() = selectedIcon
    val iconPosition get() = icon
}
