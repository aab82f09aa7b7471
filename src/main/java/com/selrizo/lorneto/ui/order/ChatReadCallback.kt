/*
 * Hides the fragment's loading state, publishes a "notif.resend" message for the order through
 * RabbitService, and then opens the chat with the driver. The driver's photo, phone and name come
 * from the fragment's own fields when orderIdNow equals orderId. Otherwise they come from
 * customeDriverInfo. The order time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and passed on
 * as the string form of its time value.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.service.RabbitService
import com.lorneto.history.startChat

class ChatReadCallback(private val fragment: OrderOngoingFragment, private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        // Loading is dismissed first, so the indicator clears before the resend and the chat
        // launch run.
        fragment.dismissLoading()
        RabbitService().sendMessage(
            activity,
            "notif.resend",
            RabbitService.getJsonMessageDefault(
                fragment.orderId.toInt(),
                fragment.apiHelper.dataUser.phone,
                1
            )
        )
        val datetime = FormatDateTime.parse(
            fragment.waktuOrder,
            "yyyy-MM-dd HH:mm:ss"
        )
        // The same orderIdNow/orderId test picks each of the three driver values, so photo, phone
        // and name always come from one source.
        val image = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.fotoProfil else fragment.customeDriverInfo.foto_profil
        val no_hp = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.noHp else fragment.customeDriverInfo.no_hp
        val nama_driver = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.namaDriver else fragment.customeDriverInfo.nama_driver
        val phone = fragment.apiHelper.dataUser.phone
        val name = fragment.apiHelper.dataUser.name
        // Message is built but not used
        "getDataOrderReceiver: $phone $nama_driver $name"
        // The chat opens under orderId, as the read check and the resend do.
        startChat(
            activity,
            fragment.apiHelper.dataUser.phone,
            fragment.apiHelper.dataUser.name,
            fragment.apiHelper.dataUser.photo,
            image,
            fragment.apiHelper.fcmToken,
            no_hp,
            nama_driver,
            fragment.apiHelper.baseUrlChat,
            datetime.time.toString(),
            fragment.orderId.toInt()
        )
    }
}
