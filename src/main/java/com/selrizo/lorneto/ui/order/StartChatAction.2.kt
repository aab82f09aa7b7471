package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.service.RabbitService
import com.lorneto.history.startChat
import java.util.Date

/**
 * Runs once the read-chat request calls back. Order: close the loading shown by ChatClick, resend
 * the notification, then open the chat.
 */
class StartChatAction(private val fragment: OrderOngoingShopFragment, private val activity: BaseActivity) : Function0<Unit> {
    override fun invoke() {
        fragment.dismissLoading()
        RabbitService().sendMessage(activity, "notif.resend",
            RabbitService.getJsonMessageDefault(fragment.orderId.toInt(), fragment.apiHelper.dataUser.phone, 1)
        )
        // orderTime must match "yyyy-MM-dd HH:mm:ss". The chat receives it as epoch milliseconds
        // (dOrder.time) in string form.
        val dOrder: Date = FormatDateTime.parse(fragment.orderTime, "yyyy-MM-dd HH:mm:ss")!!
        // Driver fields come from the fragment when orderIdNow equals orderId, otherwise from
        // customeDriverInfo.
        val photoDriver = if (fragment.orderIdNow == fragment.orderId) {
            fragment.fotoProfil
        } else {
            fragment.customeDriverInfo.foto_profil
        }
        val phoneDriver = if (fragment.orderIdNow == fragment.orderId) {
            fragment.noHp
        } else {
            fragment.customeDriverInfo.no_hp
        }
        val nameDriver = if (fragment.orderIdNow == fragment.orderId) {
            fragment.namaDriver
        } else {
            fragment.customeDriverInfo.nama_driver
        }

        "getDataOrderReceiver: ${fragment.apiHelper.dataUser.phone} $nameDriver ${fragment.apiHelper.dataUser.name}"

        // The chat is keyed by orderIdNow, while the resend above uses orderId.
        startChat(
            activity,
            fragment.apiHelper.dataUser.phone,
            fragment.apiHelper.dataUser.name,
            fragment.apiHelper.dataUser.photo,
            photoDriver,
            fragment.apiHelper.fcmToken,
            phoneDriver,
            nameDriver,
            fragment.apiHelper.baseUrlChat,
            dOrder.time.toString(),
            fragment.orderIdNow.toInt()
        )
    }
}
