package com.selrizo.lorneto.core.data.response.chat

/**
 * The messages of one chat room, oldest first.
 */
data class HistoryChatResponse(
    val status: String = "",
    val description: String = "",
    val data: List<RoomLastChat>? = null
)
