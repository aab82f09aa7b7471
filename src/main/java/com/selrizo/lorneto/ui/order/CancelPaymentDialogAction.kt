/*
 * Bottom-sheet callback that moves from the ongoing-order screen to the cancel-payment screen and
 * then closes the sheet. The order details travel as query parameters of a deep link.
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

class CancelPaymentDialogAction(
    val fragment: OrderOngoingShopFragment,
    val response: InfoOrderMultirestoResponse,
) : (BottomSheetDialog) -> Unit {
    override fun invoke(dialog: BottomSheetDialog) {
        fragment.logError( "Callback => showCancelPaymentDialog")

        // Popping up to and including orderOngoingShopFragment takes it off the back stack, so
        // Back from the cancel-payment screen skips it.
        val navBuilder = NavOptions.Builder().setPopUpTo(R.id.orderOngoingShopFragment, true)
        // The pickup summary is free text, so Uri.encode escapes it before it goes into the query
        // string. The image, cancelUser and dataHistory parameters are sent empty.
        fragment.findNavController().navigate(
            request = NavDeepLinkRequest.Builder
                .fromUri(
                    "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=${fragment.dataIDJenisLayanan}&image=&title=${
                        fragment.run {
                            Uri.encode(buildPickupSummary(
                                response.data.rute_perjalanan
                            ))
                        }
                    }&nominalOrder=${fragment.payment.grand_total_tagihan}&orderID=${fragment.summary.order_id}&cancelUser=&dataHistory=".toUri()
                )
                .build(),
            navOptions = navBuilder.build()
        )
        dialog.dismiss()
    }
}
