package com.selrizo.lorneto.core.data.response.chat

/**
 * One chat room of the user: both sides, the last messages (newest first) and the unread count.
 */
data class ListChat(
    val room_id: String = "",
    val room_sender_id: String = "",
    val room_sender_alias: String = "",
    val room_sender_photo: String = "",
    val room_receiver_id: String = "",
    val room_receiver_alias: String = "",
    val room_receiver_photo: String = "",
    val room_last_chat: List<RoomLastChat> = listOf(),
    val room_unread_chat: Int = 0,
    val last_update: String = ""
)
