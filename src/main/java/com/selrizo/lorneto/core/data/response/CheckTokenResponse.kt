/*
 * Mutable token-check result holding an integer status plus rc and rd, defaulting to zero or
 * empty.
 */
package com.selrizo.lorneto.core.data.response

data class CheckTokenResponse(
    var status: Int = 0,
    var rc: Int = 0,
    var rd: String = ""
)
