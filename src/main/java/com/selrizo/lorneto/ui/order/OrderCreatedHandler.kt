/*
 * Handles the create-order response for the ongoing-shop screen. Status 1 counts as success: the
 * handler hides the shimmer, logs a purchase event, stores the order id on the fragment, fetches
 * order info and runs holdOnPrepare. Any other status shows a one-button warning with the server's
 * description, and its button leaves the screen.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogAlertOneButton

class OrderCreatedHandler(
    val fragment: OrderOngoingShopFragment,
    val activity: BaseActivity,
) : (DataCreateOrderResponse) -> Unit {
    override fun invoke(datas: DataCreateOrderResponse) {
        if (datas.status == 1) {
            fragment.hideShimInit()
            FirebaseHelper.sendLogEventMap(activity, fragment.apiHelper, "purchase", Device.getDeviceInfoMap(activity).apply {
                put("page", fragment.analyticsPageName)
                put("status", "purchase_shop")
            })
            fragment.orderId = datas.data.order_id
            // OrderInfoIgnoreCallback discards the fetched order info.
            fragment.getInfoOrder(activity, datas.data.order_id.toInt(), false, OrderInfoIgnoreCallback)
            fragment.holdOnPrepare(activity, false, false)
            "getUserOrderAgain: ${fragment.orderId}"
        } else {
            fragment.hideShimInit()
            dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning, "Informasi", datas.deskripsi, "Kembali", false) {
                NavigateUpOnDismiss(fragment)(it)
            }
        }
    }
}
