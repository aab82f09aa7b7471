/*
 * Runs after getReadChat completes: it ends the loading state, sends a "notif.resend" message
 * through RabbitService for this order, and opens the chat with startChat using the user's data
 * from apiHelper and the driver's details.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.service.RabbitService
import com.lorneto.history.startChat

class StartChatCallback(
    private val fragment: OrderOngoingCourierFragment,
    private val activity: BaseActivity
) : () -> Unit {

    override fun invoke() {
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

        // orderTime must match yyyy-MM-dd HH:mm:ss; its parsed time value is passed to startChat
        // as a string.
        val orderDate = FormatDateTime.parse(fragment.orderTime, "yyyy-MM-dd HH:mm:ss")
        // Each of these three values comes from the fragment when orderIdNow equals orderId, else
        // from customeDriverInfo; number holds the fotoProfil or foto_profil value.
        val number = if (fragment.orderIdNow == fragment.orderId) fragment.fotoProfil else fragment.customeDriverInfo.foto_profil
        val orderNumber = if (fragment.orderIdNow == fragment.orderId) fragment.noHp else fragment.customeDriverInfo.no_hp
        val orderName = if (fragment.orderIdNow == fragment.orderId) fragment.namaDriver else fragment.customeDriverInfo.nama_driver

        startChat(activity,
            fragment.apiHelper.dataUser.phone,
            fragment.apiHelper.dataUser.name,
            fragment.apiHelper.dataUser.photo,
            number,
            fragment.apiHelper.fcmToken,
            orderNumber,
            orderName,
            fragment.apiHelper.baseUrlChat,
            "${orderDate.time}",
            fragment.orderId.toInt()
        )
    }
}
