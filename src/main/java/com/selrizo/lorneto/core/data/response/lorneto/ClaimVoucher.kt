/*
 * Holds a voucher claim's response_code, title and description, each defaulting to an empty
 * string.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ClaimVoucher(
    val response_code: String = "",
    val title: String = "",
    val description: String = ""
)
