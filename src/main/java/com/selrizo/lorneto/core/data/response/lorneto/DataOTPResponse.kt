/*
 * Holds an OTP response: status code, error flag, countdown, token and user details.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Defaults fill any field left out.
 */
data class DataOTPResponse(
    val rc: Int = 0,
    val isError: Boolean = false,
    val providerRefId: String = "",
    val countdown: Int = 0,
    val desc: String = "",
    val token: String = "",
    val nextCall: Int = 0,
    val user_id: String = "",
    val username: String = "",
    val phone_user: String = ""
)
