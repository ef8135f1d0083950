/*
 * Result of an OTP check: token, user details and business-user flag.
 */
package com.pelmerex.consumer.login.Model

data class OTPResponse(
    val apiToken: String?,
    val userId: String?,
    val emailAddress: String?,
    val username: String?,
    val profileImage: String?,
    val businessUser: Boolean
)
