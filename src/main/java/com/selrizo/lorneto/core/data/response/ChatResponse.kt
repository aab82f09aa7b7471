/*
 * Holds a status, a description and a ChatValues payload; only values has no default.
 */
package com.selrizo.lorneto.core.data.response

data class ChatResponse(
    val status: String = "",
    val description: String = "",
    val values: ChatValues
)
