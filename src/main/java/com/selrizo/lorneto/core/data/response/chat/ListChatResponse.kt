/*
 * Holds a status, its description and the user's chat rooms, possibly null.
 */
package com.selrizo.lorneto.core.data.response.chat

data class ListChatResponse(
    val status: String = "",
    val description: String = "",
    val data: List<ListChat>? = null
)
