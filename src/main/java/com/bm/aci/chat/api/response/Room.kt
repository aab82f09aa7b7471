/*
 * Holds one chat room record that pairs a receiver and a sender, each with an id, alias, photo and
 * Int delete flag, plus a name, last-update text and unread count.
 */
package com.bm.aci.chat.api.response

/**
 * Every property has a default, so Room() can be built with no arguments.
 */
data class Room(
    val _id: String = "",
    val room_receiver_id: String = "",
    val room_sender_id: String = "",
    val is_delete_receiver_id: Int = 0,
    val is_delete_sender_id: Int = 0,
    val last_update: String = "",
    val room_name: String = "",
    val room_receiver_alias: String = "",
    val room_receiver_photo: String = "",
    val room_sender_alias: String = "",
    val room_sender_photo: String = "",
    val room_unread_chat: Int = 0,
    val app_id: String = "LORNETO",
    val app_name: String = "JOGJAKITA",
)
