/*
 * Carries a username and password, both required with no defaults.
 */
package com.selrizo.profile.analytics.models

data class TokenForm (
    var Username: String,
    var Password: String
)
