/*
 * Groups request and response identifier and timestamp strings, each defaulting to empty.
 */
package com.selrizo.lorneto.core.data.response.content

data class Metadata(
    val request_message_id: String = "",
    val request_timestamp: String = "",
    val invoke: String = "",
    val response_timestamp: String = "",
)
