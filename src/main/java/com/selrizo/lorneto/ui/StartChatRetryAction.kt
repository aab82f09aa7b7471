/*
 * Follows the same steps as StartChatAction: hides the loading indicator, sends notif.resend
 * through a fresh RabbitService for the chat id and user phone, then starts the chat with the
 * user's name, photo, phone, FCM token, chat base url and the room settings given at construction.
 */
package com.selrizo.lorneto.ui

import android.content.Context
import com.selrizo.lorneto.service.RabbitService
import com.lorneto.history.startChat

class StartChatRetryAction(private val activity: MainActivity, private val context: Context, private val chatRoomName: String, private val chatRoomType: String, private val chatSource: String, private val chatMessage: String) : (() -> Unit) {
    override fun invoke() {
        activity.dismissLoading()
        // The notification is sent first; startChat only runs once sendMessage returns.
        val rabbitService = RabbitService()
        rabbitService.sendMessage(
            activity,
            "notif.resend",
            RabbitService.getJsonMessageDefault(
                activity.chatId.toInt(),
                activity.apiHelper.dataUser.phone,
                1,
            )
        )
        startChat(context,
            activity.apiHelper.dataUser.phone,
            activity.apiHelper.dataUser.name,
            activity.apiHelper.dataUser.photo,
            chatRoomName,
            activity.apiHelper.fcmToken,
            chatRoomType,
            chatSource,
            activity.apiHelper.baseUrlChat,
            chatMessage,
            activity.chatId.toInt(),
        )
    }
}
