/*
 * Token fields in a ContentResponse subtype; all are mutable and default to empty strings or zero.
 */
package com.selrizo.lorneto.core.data.response

import com.selrizo.lorneto.core.data.response.content.ContentResponse

data class TokenResponse(
    var access_token: String = "",
    var token_type: String = "",
    var expires_in: Int = 0
) : ContentResponse()
