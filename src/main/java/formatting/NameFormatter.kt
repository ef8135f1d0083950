package formatting

// A stored name as shown in the menu: each word capitalised.
fun String?.formatName(): CharSequence =
    this?.trim()?.split(Regex("\\s+"))?.joinToString(" ") { it.lowercase().replaceFirstChar(Char::titlecase) } ?: ""
