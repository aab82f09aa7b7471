/*
 * Runs when the user confirms cancelling a payment. It builds a store label from the order route,
 * opens the cancel-payment screen through a deep link carrying that label, the bill total and the
 * order id, then dismisses the confirmation sheet.
 */
package com.selrizo.lorneto.ui.orderdetail

import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import android.net.Uri
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.PembayaranHistory
import com.google.android.material.bottomsheet.BottomSheetDialog

class CancelPaymentSheet(
    private val response: InfoOrderHistoryResponse,
    private val fragment: OrderDetailShopFragment,
    private val history: PembayaranHistory,
    private val order: DataOrder
) : (BottomSheetDialog) -> Unit {

    fun cancelPaymentAndNavigate(it: BottomSheetDialog) {

        var storeDetail = ""
        // Only entries whose tipe is "pickup" add text, but the position checks use indices over
        // the whole route, so a non-pickup last entry never adds the suffix. For example, pickups
        // A, B, C give "A, B dan 1 toko lainnya", since size minus lastIndex is 1.
        for ((i, item) in response.data.rute_perjalanan.withIndex()) {
            if (item.tipe.equals("pickup")) {
                storeDetail += if (response.data.rute_perjalanan.size > 1) {
                    when {
                        response.data.rute_perjalanan.lastIndex == i -> " dan " + (response.data.rute_perjalanan.size - (response.data.rute_perjalanan.lastIndex)) + " toko lainnya"
                        i == response.data.rute_perjalanan.lastIndex - 1 -> item.nama_lokasi
                        else -> item.nama_lokasi + ", "
                    }
                } else item.nama_lokasi
            }
        }

        logError(fragment, "Callback => showCancelPaymentDialog")
        // Pops back to the order detail screen but keeps it, so back returns there.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.orderDetailShopFragment, false)
            .build()

        // Only the title is URI-encoded; image, cancelUser and dataHistory are sent empty.
        val directions = Uri.parse(
            "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=${fragment.dataIDJenisLayanan}&image=&title=${Uri.encode(storeDetail)}&nominalOrder=${history.grand_total_tagihan}&orderID=${order.order_id}&cancelUser=&dataHistory="
        )
        val navDeepLinkRequest = NavDeepLinkRequest.Builder
            .fromUri(directions)
            .build()
        fragment.findNavController().navigate(navDeepLinkRequest, navOptions)

        it.dismiss()
    }

    override fun invoke(p1: BottomSheetDialog) {
        cancelPaymentAndNavigate(p1)
    }
}
