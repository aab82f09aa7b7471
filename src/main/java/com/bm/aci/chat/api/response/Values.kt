/*
 * Bundles a url, key and uuid with quick messages, a user, rooms and chat history.
 */
package com.bm.aci.chat.api.response

data class Values(
    val url: String,
    val key: String,
    val uuid: String,
    val quick_messages: List<String>,
    val user: User,
    val rooms: List<Room>,
    val chat_history: List<Chat>,
)
