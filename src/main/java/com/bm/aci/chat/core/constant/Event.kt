/*
 * Names events as string constants; sending and listening for typing or read status use different
 * names.
 */
package com.bm.aci.chat.core.constant

object Event {
    const val SEND_CHAT = "sendchat"
    const val ADD_USER = "adduser"
    const val SEND_TYPING = "typing"
    const val LISTEN_TYPING = "display"
    const val RECEIVE_CHAT = "updatechat"
    const val READ_CHAT = "readstatuschat"
    const val LISTEN_READ_CHAT = "readchat"
}
