/*
 * Runs when the user confirms the cancel-payment dialog. It reads the destination label from the
 * shared Ref, the total bill from the payment history and the order id, and navigates to the
 * cancel-payment screen with them as query parameters. It then dismisses the dialog. Because the
 * label is read at confirm time, it holds whatever CancelPaymentClickHandler wrote before opening
 * the dialog.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.PembayaranHistory
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class CancelPaymentDialogHandler(
    private val fragment: OrderDetailCarFragment,
    private val ref: Ref.ObjectRef<String>,
    private val history: PembayaranHistory,
    private val order: DataOrder,
) : (BottomSheetDialog)->Unit{

    override fun invoke(p1: BottomSheetDialog) {
        onCancelConfirmed(p1)
    }

    fun onCancelConfirmed(dialog: BottomSheetDialog){
        logError(fragment, "Callback => showCancelPaymentDialog")
        // Non-inclusive popUpTo keeps the order detail screen on the back stack beneath the cancel
        // screen and clears anything above it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.orderDetailCarFragment, false)
            .build()
        val idLayanay = fragment.dataIDJenisLayanan
        // A location name can contain spaces, commas or ampersands that would break the query
        // string, so the title is encoded; image, cancelUser and dataHistory are sent empty.
        val titleTo = Uri.encode(ref.element)
        val nomor = history.grand_total_tagihan
        val orderID = order.order_id
        val deepLink = Uri.parse("android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=${idLayanay}&image=&title=${titleTo}&nominalOrder=${nomor}&orderID=${orderID}&cancelUser=&dataHistory=")
        val request = NavDeepLinkRequest.Builder.fromUri(deepLink).build()
        fragment.findNavController().navigate(request, navOptions)
        dialog.dismiss()
    }
}
