/*
 * True when non-null and holding at least one non-whitespace character.
 */
package extensions

fun String?.hasValue(): Boolean = !isNullOrBlank()
