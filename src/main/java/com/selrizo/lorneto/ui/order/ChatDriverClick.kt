/*
 * Opens the chat with the driver of the shown order. A loading indicator stays up while
 * apiHelper.getReadChat runs. Its callback clears the indicator, sends a notif.resend message over
 * a new RabbitService, then gathers the receiver details and the order time and calls startChat.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.service.RabbitService
import com.lorneto.history.startChat

internal class ChatDriverClick(
  private val fragment: OrderOngoingCarFragment,
  private val activity: BaseActivity
) {
  fun startChatWithDriver(view: View) {

    fragment.showLoading("Sedang dihubungkan")

    // The id passed must convert with toInt(). Everything below runs only in the callback, so no
    // chat opens until getReadChat calls back.
    fragment.apiHelper.getReadChat(activity, fragment.orderId.toInt()){

      fragment.dismissLoading()

      val rabbitService = RabbitService()
      rabbitService.sendMessage(
        activity, "notif.resend", RabbitService.getJsonMessageDefault(
          fragment.orderId.toInt(), fragment.apiHelper.dataUser.phone, 1
        )
      )

      // orderTime must match yyyy-MM-dd HH:mm:ss, and its time value is passed to startChat as a
      // string.
      val timestamp = FormatDateTime.parse(
        fragment.orderTime, "yyyy-MM-dd HH:mm:ss"
      )

      // Each receiver field comes from the fragment itself when orderIdNow equals orderId, and
      // from customeDriverInfo otherwise.
      val photoUrl = if ((fragment.orderIdNow == fragment.orderId)) {
        fragment.fotoProfil
      } else {
        fragment.customeDriverInfo.foto_profil
      }

      val phoneDriver = if ((fragment.orderIdNow == fragment.orderId)) {
        fragment.noHp
      } else {
        fragment.customeDriverInfo.no_hp
      }

      val namaPenerima = if ((fragment.orderIdNow == fragment.orderId)) {
        fragment.namaDriver
      } else {
        fragment.customeDriverInfo.nama_driver
      }

      "getDataOrderReceiver: ${fragment.apiHelper.dataUser.phone} ${namaPenerima} ${fragment.apiHelper.dataUser.name}"

      // The chat is keyed by orderId, like getReadChat and the resend message.
      startChat(
        activity,
        fragment.apiHelper.dataUser.phone,
        fragment.apiHelper.dataUser.name,
        fragment.apiHelper.dataUser.photo,
        photoUrl,
        fragment.apiHelper.fcmToken,
        phoneDriver,
        namaPenerima,
        urlChat = fragment.apiHelper.baseUrlChat,
        timestamp.time.toString(),
        orderId = fragment.orderId.toInt()
      )
    }
  }
}
