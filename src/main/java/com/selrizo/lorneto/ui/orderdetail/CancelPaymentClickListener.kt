/*
 * Turns a tap on the cancel-payment control into a confirmation dialog and, after confirmation, a
 * deep-link navigation to the cancel-payment screen. The constructor supplies everything the
 * callback reads: the history response for the route, the payment history for the bill total, the
 * order for its id, and the courier detail fragment for logging, the service type id and the
 * NavController.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.selrizo.lorneto.core.utils.showCancelPaymentDialog
import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.PembayaranHistory
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog
import com.selrizo.lorneto.core.utils.toJson

class CancelPaymentClickListener(
    private val activity: Activity,
    private val response: InfoOrderHistoryResponse,
    private val fragment: OrderDetailCourierFragment,
    private val history: PembayaranHistory,
    private val order: DataOrder
) {

    /**
     * Nothing happens until the user confirms; the whole body below runs inside the dialog
     * callback.
     */
    fun onCancelClick(view: View) {
        showCancelPaymentDialog(activity) { dialog ->

            val rute = response.data.rute_perjalanan
            fragment.logError("data_pesanan: ${rute.toJson()}")
            fragment.logError("data_pesanan|obj: ${response.toJson()}")

            // Positions come from the full route, not from the Delivery items alone, and
            // non-Delivery items are skipped. With a four-item route of a pickup and deliveries A,
            // B and C, the result is "Kirim barang ke A, B dan 1 penerima lainnya". With two
            // items, a pickup then A, it is "Kirim barang ke A".
            val title = buildString {
                rute.forEachIndexed { index, item ->
                    if (item.tipe_perjalanan == "Delivery") {

                        when {
                            rute.size > 2 -> when (index) {
                                rute.lastIndex ->
                                    append(" dan ${rute.size - rute.lastIndex} penerima lainnya")

                                rute.lastIndex - 1 -> append(item.nama)
                                else -> append("${item.nama}, ")
                            }

                            rute.size > 1 -> when (index) {
                                rute.lastIndex -> append(item.nama)
                                else -> append("${item.nama}, ")
                            }

                            else -> append(item.nama)
                        }
                    }
                }
            }.run { "Kirim barang ke $this" }

            fragment.logError("Callback => showCancelPaymentDialog")

            // Pops back to the order detail fragment but keeps it, so going back from the cancel
            // screen returns here.
            val optionNav = NavOptions.Builder()
                .setPopUpTo(R.id.orderDetailCourierFragment, false)
                .build()

            // image, cancelUser and dataHistory are always sent empty; the title goes into the
            // query encoded.
            val link =
                "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=${fragment.dataIDJenisLayanan}&image=&title=${Uri.encode(title)}&nominalOrder=${history.grand_total_tagihan}&orderID=${order.order_id}&cancelUser=&dataHistory="

            val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(link)).build()
            fragment.findNavController().navigate(request, optionNav)
            // The dialog is dismissed only after navigation has been requested.
            dialog.dismiss()
        }
    }
}
