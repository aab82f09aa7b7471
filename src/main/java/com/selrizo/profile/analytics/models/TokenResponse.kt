/*
 * Holds a token reply (the token, its type and expiry), defaulting to empty or zero.
 */
package com.selrizo.profile.analytics.models

data class TokenResponse (
    var access_token: String = "",
    var token_type: String = "",
    var expires_in: Long = 0
)
