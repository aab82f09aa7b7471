/*
 * Runs when the cancel-payment bottom sheet calls back. It logs the event, then builds a deep link
 * to orderCancelPaymentFragment from the fragment's dataIDJenisLayanan, payment
 * grand_total_tagihan and summary order_id, plus a title that buildRecipientText makes from the
 * response's rute_perjalanan. It navigates there and then dismisses the dialog.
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

class CancelPaymentDialogCallback(
    private val fragment: OrderOngoingCourierFragment,
    private val response: InfoOrderMultirestoResponse
) : (BottomSheetDialog) -> Unit {
    override fun invoke(dialog: BottomSheetDialog) {
        navigateToCancelPayment(dialog)
    }

    private fun navigateToCancelPayment(dialog: BottomSheetDialog){
        fragment.logError(
            "Callback => showCancelPaymentDialog"
        )

        // Popping up to orderOngoingCourierFragment inclusively removes this order screen from the
        // back stack, so pressing back from the cancel screen does not return to it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.orderOngoingCourierFragment, true)
            .build()
        // image, cancelUser and dataHistory are sent empty. The title is encoded; the other values
        // are appended as they are.
        val deeplinkUri = "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?" +
                "idJenisLayanan=${fragment.dataIDJenisLayanan}&" +
                "image=" + "&" +
                "title=" +
                Uri.encode(fragment.buildRecipientText(
                    response.data.rute_perjalanan,
                )) + "&" +
                "nominalOrder=" +
                fragment.payment.grand_total_tagihan + "&" +
                "orderID=" +
                fragment.summary.order_id + "&" +
                "cancelUser=" +
                "&" +
                "dataHistory="
        val request = NavDeepLinkRequest.Builder
            .fromUri(deeplinkUri.toUri())
            .build()
        fragment.findNavController().navigate(request, navOptions)
        // The sheet is closed only after navigate returns; if navigate throws, the dialog stays
        // open.
        dialog.dismiss()
    }
}
