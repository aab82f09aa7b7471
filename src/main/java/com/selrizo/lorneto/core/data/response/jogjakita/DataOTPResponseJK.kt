/*
 * Groups OTP-related user fields; each defaults to an empty string or zero.
 */
package com.selrizo.lorneto.core.data.response.jogjakita

data class DataOTPResponseJK(
    val user_id: String = "",
    val phone_user: String = "",
    val token: String = "",
    val providerRefId: String = "",
    val next_otp_countdown: Int = 0
)
