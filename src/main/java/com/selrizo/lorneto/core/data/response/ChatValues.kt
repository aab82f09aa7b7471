/*
 * Chat values whose text fields default to empty strings and quick_messages to an empty list.
 */
package com.selrizo.lorneto.core.data.response

data class ChatValues(
    val url: String = "",
    val key: String = "",
    val uuid: String = "",
    val to: String = "",
    val quick_messages: List<String> = arrayListOf()
)
