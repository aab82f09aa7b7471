/*
 * Callback that does the chat hand-off for one active order, using the order's first data_pesanan
 * entry, its driver data and the user's data from apiHelper.
 */
package com.lorneto.history.ui.orderactive

import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.service.RabbitService
import com.lorneto.history.startChat

/**
 * Runs once the order's chat is marked read: clears the loading, resends the notification and
 * opens the chat with the order's driver.
 */
class ReadChatCallback(private val fragment: OrderActiveFragment, private val entity: PesananAktifItem) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoading()
        // Loading is dismissed before this check, so it clears even when the fragment has no
        // activity and nothing else happens.
        val act = fragment.baseActivity ?: return
        val user = fragment.apiHelper.dataUser
        val driver = entity.data_driver
        // The resend goes out before the chat opens, carrying the order id, the user's phone and
        // 1.
        RabbitService().sendMessage(act, "notif.resend", RabbitService.getJsonMessageDefault(entity.order_id, user.phone, 1))
        // Only the first data_pesanan entry's waktu_order is read; with no entries an empty string
        // is parsed.
        val datetime = FormatDateTime.parse(entity.data_pesanan.firstOrNull()?.waktu_order.orEmpty(), "yyyy-MM-dd HH:mm:ss")
        startChat(
            act, user.phone, user.name, user.photo, driver.foto_driver, fragment.apiHelper.fcmToken,
            driver.hp_driver, driver.nama_driver, fragment.apiHelper.baseUrlChat, datetime.time.toString(), entity.order_id
        )
    }
}
