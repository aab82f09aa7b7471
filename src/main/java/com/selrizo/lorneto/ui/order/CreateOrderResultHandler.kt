/*
 * Handles the result of creating a courier order, and hides the fragment's loading shimmer in both
 * cases. A status of 1 counts as success: a purchase analytics event is sent, the new order id is
 * stored on the fragment, its order info is requested, and then holdOnPrepare runs. Any other
 * status shows a one-button warning dialog with the response's description, and that button leaves
 * the screen.
 */
package com.selrizo.lorneto.ui.order

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.google.android.material.bottomsheet.BottomSheetDialog

class CreateOrderResultHandler(
    private val fragment: OrderOngoingCourierFragment,
    private val activity: BaseActivity
) : (DataCreateOrderResponse) -> Unit {
   override fun invoke(datas: DataCreateOrderResponse) {
        if (datas.status == 1) {
            fragment.hideShimInit()
            // Log purchase event
            val firebaseParam = Device.getDeviceInfoMap(activity).apply {
                put("page", fragment.analyticsPageName)
                put("status", "purchase_courier")
            }

            FirebaseHelper.sendLogEventMap(
                context = activity,
                apiHelper = fragment.apiHelper,
                eventName = "purchase",
                params = firebaseParam
            )
            // The id is stored on the fragment before the info request, so fragment code run from
            // that request already sees the new order.
            fragment.orderId = datas.data.order_id
            fragment.getInfoOrder(
                activity,
                datas.data.order_id.toInt(),
                false,
                object : (InfoOrderMultirestoResponse) -> Unit {
                    override fun invoke(it: InfoOrderMultirestoResponse) {
                        // Implementation for this callback is empty
                    }
                })

            fragment.holdOnPrepare(activity, false, false)
        } else {
            fragment.hideShimInit()

            dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning,
                title = "Informasi",
                datas.deskripsi,
                "Kembali",
                false,
                callback = object : ((BottomSheetDialog) -> Unit) {
                    override fun invoke(dialog: BottomSheetDialog) {
                        // Navigate back
                        fragment.findNavController().navigateUp()
                        dialog.dismiss()
                    }

                }
            )
        }
   }

}
