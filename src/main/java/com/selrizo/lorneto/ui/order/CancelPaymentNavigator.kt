/*
 * Moves from the ongoing-order screen to the cancel-payment screen through a deep link built from
 * the fragment's current order state. It then closes the bottom sheet that triggered the move.
 */
package com.selrizo.lorneto.ui.order

import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.google.android.material.bottomsheet.BottomSheetDialog

class CancelPaymentNavigator(
    private val fragment: OrderOngoingFragment,
    private val response: InfoOrderMultirestoResponse
) {
    fun navigateToCancelPayment(mBottomSheetDialog: BottomSheetDialog) {

        fragment.logError("Callback => showCancelPaymentDialog")

        // Pops back to orderOngoingFragment and removes it too, so pressing Back on the cancel
        // screen does not return to the ongoing order.
        val options: NavOptions =
            NavOptions.Builder().setPopUpTo(R.id.orderOngoingFragment, true).build()

        // Image and title go through Uri.encode so that spaces or & in them cannot break the query
        // string. cancelUser and dataHistory are always sent empty.
        val args =
            "?idJenisLayanan=${fragment.dataIDJenisLayanan}&image=${Uri.encode(fragment.navArgs.imageMerchant.toString())}&title=${Uri.encode(fragment.getMerchantTitle(response.data.rute_perjalanan).toString())}&nominalOrder=${fragment.paymentDetail.grand_total_tagihan}&orderID=${fragment.summaryOrder.order_id}&cancelUser=&dataHistory="

        val uri = "android-app://com.selrizo.lorneto/orderCancelPaymentFragment$args".toUri()

        val request =
            NavDeepLinkRequest.Builder
                .fromUri(uri)
                .build()

        fragment.findNavController().navigate(request, options)
        // The sheet is dismissed after navigate is called.
        mBottomSheetDialog.dismiss()
    }
}
