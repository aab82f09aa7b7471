/*
 * Follow-up run after the chat read request completes. It clears the loading indicator, sends a
 * resend notification through RabbitService, and then opens the chat screen for this order. The
 * driver's photo, phone and name come from the fragment's own fields when orderIdNow equals
 * orderId, and otherwise from customeDriverInfo; the user's phone, name and photo come from
 * apiHelper.dataUser.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.service.RabbitService
import com.lorneto.history.startChat

class StartChatAction(
    private val fragment: OrderOngoingRideFragment,
    private val activity: BaseActivity,
) : () -> Unit {
    override fun invoke() = runAction()

    fun runAction() {
        // This clears the indicator that ChatClick showed before sending the request.
        fragment.dismissLoading()
        val rabbit = RabbitService()
        // The message is sent under the name notif.resend and carries the order id, the user's
        // phone and the constant 1.
        rabbit.sendMessage(
            activity,
            "notif.resend",
            RabbitService.getJsonMessageDefault(
                fragment.orderId.toInt(),
                fragment.apiHelper.dataUser.phone,
                1
            )
        )

        // orderTime must follow the pattern yyyy-MM-dd HH:mm:ss; the parsed result's time value is
        // passed to startChat as a string.
        val orderDate =
            FormatDateTime.parse(fragment.orderTime, "yyyy-MM-dd HH:mm:ss")

        val fotoProfile = if (fragment.orderIdNow == fragment.orderId) {
            fragment.fotoProfil
        } else {
            fragment.customeDriverInfo.foto_profil
        }

        val noHp = if (fragment.orderIdNow == fragment.orderId) {
            fragment.noHp
        } else {
            fragment.customeDriverInfo.no_hp
        }

        val namaDriver = if (fragment.orderIdNow == fragment.orderId) {
            fragment.namaDriver
        } else {
            fragment.customeDriverInfo.nama_driver
        }

        val phone = fragment.apiHelper.dataUser.phone
        val name = fragment.apiHelper.dataUser.name
        // Receiver summary text; built but not used further
        "getDataOrderReceiver: $phone $namaDriver $name"

        // The last argument is orderId, as the resend above uses.
        startChat(
            activity,
            fragment.apiHelper.dataUser.phone,
            fragment.apiHelper.dataUser.name,
            fragment.apiHelper.dataUser.photo,
            fotoProfile,
            fragment.apiHelper.fcmToken,
            noHp,
            namaDriver,
            fragment.apiHelper.baseUrlChat,
            orderDate.time.toString(),
            fragment.orderId.toInt()
        )
    }
}
