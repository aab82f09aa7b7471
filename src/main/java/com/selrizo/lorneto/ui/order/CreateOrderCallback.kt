/*
 * Handles the create-order response for OrderOngoingFragment. On success it logs a purchase
 * analytics event, records the new order id on the fragment, and starts the getInfoOrder and
 * holdOnPrepare follow-ups. On failure it shows a one-button alert that leaves the screen.
 */
package com.selrizo.lorneto.ui.order

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogAlertOneButton

class CreateOrderCallback(
    private val fragment: OrderOngoingFragment,
    private val activity: BaseActivity
) : (DataCreateOrderResponse) -> Unit {

    override fun invoke(datas: DataCreateOrderResponse) {
        // Only status 1 counts as success; any other value, including 0 or a negative, takes the
        // alert branch.
        if (datas.status == 1) {
            fragment.hideShimInit()
            val deviceInfoMap = Device.getDeviceInfoMap(activity)
            deviceInfoMap["page"] = fragment.analyticsPageName
            deviceInfoMap["status"] = "purchase_food"
            FirebaseHelper.sendLogEventMap(
                activity,
                fragment.apiHelper,
                "purchase",
                deviceInfoMap
            )
            // The id is stored on the fragment before the follow-up calls. getInfoOrder gets it
            // through toInt(), and its response is ignored because EmptyOrderInfoCallback does
            // nothing.
            fragment.orderId = datas.data.order_id
            fragment.getInfoOrder(
                activity,
                datas.data.order_id.toInt(),
                false,
                EmptyOrderInfoCallback
            )
            fragment.holdOnPrepare(
                activity,
                false,
                false
            )

        } else {
            // Both branches hide the loading state before doing anything else.
            fragment.hideShimInit()
            dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning,
                "Informasi",
                datas.deskripsi,
                "Kembali",
                false
            ) {
                // The button navigates back to the previous destination first, then dismisses the
                // dialog.
                fragment.findNavController().navigateUp()
                it.dismiss()
            }
        }
    }
}
