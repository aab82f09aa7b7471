/*
 * Builds a restaurant title from the order's route stops, then requests a deep link to the
 * cancel-payment screen. The service id, merchant image, title, bill total and order id go in as
 * query parameters. The service id and image are read from the fragment only when the dialog calls
 * back. The sheet is dismissed only after navigation has been requested.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.PembayaranHistory
import com.selrizo.lorneto.core.utils.toJson
import com.google.android.material.bottomsheet.BottomSheetDialog

// Menyusun judul dari lokasi pickup, lalu membuka halaman pembatalan pembayaran lewat deep link.
class CancelPaymentNavigator(
    private val response: InfoOrderHistoryResponse,
    private val fragment: OrderDetailFragment,
    private val history: PembayaranHistory,
    private val order: DataOrder
) : (BottomSheetDialog) -> Unit {
    override fun invoke(openCancelPaymentDialog: BottomSheetDialog) {
        val data = response.data.rute_perjalanan
        
        fragment.logError("data_pesanan: ${data.toJson()}")
        fragment.logError("data_pesanan|obj: ${response.toJson()}")
        
        // Only "pickup" stops add text, but indexes count every stop, so a non-pickup stop in the
        // last position means no suffix is added. An empty route leaves the title as "".
        var nama_resto_title = ""
        data.forEachIndexed { index, item ->
            if (item.tipe == "pickup") {
                // Trace for three pickups A, B, C (size 3, lastIndex 2): index 0 gives "A, ",
                // index 1 appends "B", and index 2 appends " dan 1 resto lainnya". The count is
                // size minus lastIndex, which is always 1.
                if (data.size>1) {
                    when (index) {
                        data.lastIndex -> nama_resto_title += " dan ${data.size - data.lastIndex} resto lainnya"
                        data.lastIndex - 1 -> nama_resto_title += item.nama_lokasi
                        else -> nama_resto_title += "${item.nama_lokasi}, "
                    }
                } else {
                    // With exactly one stop, the title is replaced by that stop's name rather than
                    // appended to.
                    nama_resto_title = item.nama_lokasi
                }
            }
        }
        
        fragment.logError("Callback => showCancelPaymentDialog")
        val serviceId = fragment.dataIDJenisLayanan
        val image = fragment.getArgs().imageMerchant
        val nominalOrder = history.grand_total_tagihan
        val orderId = order.order_id
        val cancelUser = ""
        
        // The pop is non-inclusive: screens above order detail are removed, and order detail stays
        // beneath the cancel screen.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.orderDetailFragment, false, false)
            .build()

        // Only image and title are URI-encoded, since names may contain spaces, commas or
        // ampersands. The other values are inserted raw. cancelUser and dataHistory are sent
        // empty.
        val uri =
            "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=${serviceId}&image=${Uri.encode(image)}&title=${Uri.encode(nama_resto_title)}&nominalOrder=${nominalOrder}&orderID=${orderId}&cancelUser=${cancelUser}&dataHistory="
                .toUri()
        val directions = NavDeepLinkRequest.Builder
            .fromUri(uri)
            .build()
        fragment.findNavController().navigate(directions, navOptions)
        openCancelPaymentDialog.dismiss()
    }
}
