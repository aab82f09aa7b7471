/*
 * Dismisses the loading indicator, sends a notif.resend message through a new RabbitService with
 * the chat id and the user's phone, then opens the chat screen with the user's profile, the room
 * details, the FCM token and the chat base url.
 */
package com.selrizo.lorneto.ui

import android.content.Context
import com.selrizo.lorneto.service.RabbitService
import com.lorneto.history.startChat

class StartChatAction(private val activity: MainActivity, private val context: Context, private val chatRoomName: String, private val chatRoomType: String, private val chatSource: String, private val chatMessage: String) : (() -> Unit) {
    override fun invoke() {
        activity.dismissLoading()
        // The resend message goes out before startChat, and both calls use the activity's chatId
        // converted with toInt.
        val rabbitService = RabbitService()
        rabbitService.sendMessage(
            activity,
            "notif.resend",
            RabbitService.getJsonMessageDefault(
                activity.chatId.toInt(),
                activity.apiHelper.dataUser.phone,
                1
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
