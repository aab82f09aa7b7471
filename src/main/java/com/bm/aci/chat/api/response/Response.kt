/*
 * Envelope that every Route call returns: status and description strings plus a Values payload.
 */
package com.bm.aci.chat.api.response

data class Response(
    val status: String,
    val description: String,
    val values: Values,
)
