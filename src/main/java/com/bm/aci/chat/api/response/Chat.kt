/*
 * One chat message record; only room_message_is_read is var, so it alone can change after
 * construction.
 */
package com.bm.aci.chat.api.response

data class Chat(
    val _id: String,
    val room_id: String,
    val room_user: String,
    val room_message_date: String,
    val room_message_text: String,
    val room_message_image: String,
    var room_message_is_read: Int,
    val room_message_is_delete: Int,
    val room_message_type: String,
    val room_name: String,
)
