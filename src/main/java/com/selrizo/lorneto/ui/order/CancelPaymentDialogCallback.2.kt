package com.selrizo.lorneto.ui.order

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.google.android.material.bottomsheet.BottomSheetDialog

class CancelPaymentDialogCallback(
    private val fragment: OrderOngoingRideFragment,
    private val response: InfoOrderMultirestoResponse,
    private val nominalOrder: Int
) : (BottomSheetDialog) -> Unit {

    override fun invoke(dialog: BottomSheetDialog) {
        logError(fragment, "Callback => showCancelPaymentDialog")

        // Pops up to and including orderOngoingRideFragment, so pressing Back from the cancel
        // screen does not return to the ongoing ride. Its state is not saved.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.orderOngoingRideFragment, true, false)
            .build()

        // The title is the route label. The image, cancelUser and dataHistory parameters are sent
        // empty.
        val request = NavDeepLinkRequest.Builder
            .fromUri(
                "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=${fragment.getTransportType(fragment.summaryOrder.mode_order)}&image=&title=${fragment.buildRouteLabel(response.data.rute_perjalanan)}&nominalOrder=${nominalOrder}&orderID=${fragment.summaryOrder.order_id}&cancelUser=&dataHistory=".toUri()
            ).build()

        fragment.findNavController().navigate(request, navOptions)
        dialog.dismiss()
    }
}
