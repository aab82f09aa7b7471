/*
 * Holds the fields of a token request as plain values. Every field has a default: most are empty
 * strings, version_code is 0, and grant_type and via carry fixed text.
 */
package com.selrizo.lorneto.core.data.form

data class OauthTokenForm(
    val grant_type: String = "refresh_tokens",
    val email: String = "",
    val username: String = "",
    val pass_code: String = "",
    val phone_user: String = "",
    val nama: String = "",
    val via: String = "ACI User",
    val uuid: String = "",
    val version_name: String = "",
    val version_code: Int = 0,
    val lat: String = "",
    val long: String = "",
    val fcm_token: String = "",
)
