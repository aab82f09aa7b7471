package com.selrizo.lorneto.ui

import com.selrizo.lorneto.service.RabbitService

class ChatResendAction(private val activity: MainActivity) : () -> Unit {
    // Asks the message broker to resend the notification for the current chat
    override fun invoke() {
        activity.dismissLoading()
        val service =
            RabbitService()
        // parseInt throws NumberFormatException if chatId is not an integer, after loading is
        // already dismissed.
        service.sendMessage(
            activity,
            "notif.resend",
            RabbitService.getJsonMessageDefault(
                Integer.parseInt(activity.chatId), activity.apiHelper.dataUser.phone, 1
            )
        )
    }
}
