/*
 * Mutable holder for refresh-token fields, defaulting to zero and empty strings.
 */
package com.selrizo.eatline_core.models

import androidx.annotation.Keep

@Keep
class RefreshTokenResponse {
    var expires_in: Long = 0
    var access_token: String = ""
    var token_type: String = ""
}
