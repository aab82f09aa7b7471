/*
 * Pairs a chat user's identity fields with a receiver's, using the same six fields for each side.
 */
package com.selrizo.lorneto.core.data.form

/**
 * All fields default to empty strings, including both ids.
 */
data class ChatLogin(
    val user_id: String = "",
    val user_name: String = "",
    val user_name_alias: String = "",
    val user_photo_path: String = "",
    val user_type: String = "",
    val user_uuid: String = "",
    val receiver_id: String = "",
    val receiver_name: String = "",
    val receiver_name_alias: String = "",
    val receiver_photo_path: String = "",
    val receiver_type: String = "",
    val receiver_uuid: String = "",
)
