/*
 * Holds a username and password pair, each defaulting to the string "0".
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class AuthConfig {
    var username: String = "0"
    var password: String = "0"
}
