/*
 * Describes a chat room by id, sender, receiver and name; type, app fields and order id have
 * defaults.
 */
package com.bm.aci.chat.core.data

data class RoomDetail(
    val _id: String,
    val room_sender_id: String,
    val room_receiver_id: String,
    val room_name: String,
    val type: String = "",
    val app_id: String = "YOUR_APP_ID",
    val app_name: String = "EXAMPLEAPP",
    val order_id: Int = 0
)
