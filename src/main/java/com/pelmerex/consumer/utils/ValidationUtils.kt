/*
 * Matches the whole input against Android's EMAIL_ADDRESS pattern.
 */
package com.pelmerex.consumer.utils

import android.util.Patterns

object ValidationUtils {
    fun isValidEmail(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
