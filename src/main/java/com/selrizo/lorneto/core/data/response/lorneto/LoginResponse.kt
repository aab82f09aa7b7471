/*
 * Login reply: token, rc, rd and a User that has no default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class LoginResponse(
    val access_token: String = "",
    val rc: Int = 0,
    val rd: String = "",
    val data: User
)
