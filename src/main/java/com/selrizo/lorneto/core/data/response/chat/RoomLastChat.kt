/*
 * Holds a chat room's most recent message. Every field has a default, so any field left unset is
 * an empty string or zero, and the read and delete flags are Ints.
 */
package com.selrizo.lorneto.core.data.response.chat

data class RoomLastChat(
    val _id: String = "",
    val room_id: String = "",
    val room_user: String = "",
    val room_message_date: String = "",
    val room_message_text: String = "",
    val room_message_image: String = "",
    val room_message_is_read: Int = 0,
    val room_message_is_delete: Int = 0,
    val room_message_type: String = "",
    val room_name: String = ""
)
