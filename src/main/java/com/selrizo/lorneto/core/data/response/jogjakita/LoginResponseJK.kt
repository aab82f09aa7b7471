/*
 * Holds the access token, rc, rd and a required UserJK, which has no default.
 */
package com.selrizo.lorneto.core.data.response.jogjakita

data class LoginResponseJK(
    val access_token: String = "",
    val rc: Int = 0,
    val rd: String = "",
    val data: UserJK
)
