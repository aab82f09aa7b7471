/*
 * Handles the fare-check response for a car ride. On a success code it asks the fragment's
 * apiHelper to create the order, using the fare id and order mode from the check. If the create
 * call returns status 1, it logs a purchase analytics event, stores the new order id on the
 * fragment, requests the order info and calls holdOnPrepare. Any other status shows a warning
 * dialog with the server's description, and its button navigates back. The fragment's loading
 * shimmer is hidden on every path.
 */
package com.selrizo.lorneto.ui.order

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.ride.RideCarCekOngkirResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.utils.RC

// Creates the car order once the fare check has succeeded
class CekOngkirCallback(
    private val fragment: OrderOngoingCarFragment,
    private val activity: BaseActivity,
    private val orderType: Int
) : (RideCarCekOngkirResponse) -> Unit {

    override fun invoke(cek: RideCarCekOngkirResponse) {
        // Any code other than SUCCESS only hides the shimmer, so no order is created and the user
        // sees no message.
        if (cek.code == RC().SUCCESS) {
            fragment.apiHelper.createOrderCar(
                activity,
                activity,
                orderType,
                cek.data.car.id_ongkir,
                cek.data.car.mode_order
            ) { datas ->
                if (datas.status == 1) {
                    fragment.hideShimInit()
                    FirebaseHelper.sendLogEventMap(
                        activity, fragment.apiHelper, "purchase",
                        Device.getDeviceInfoMap(activity).apply {
                            // The page and status entries are added to the device-info map, so the
                            // purchase event carries both.
                            put("page", fragment.analyticsPageName)
                            put("status", "purchase_car")
                        }
                    )
                    // The order id is stored on the fragment before the info request, so later
                    // fragment code can read it.
                    fragment.orderId = datas.data.order_id
                    // OrderInfoCallback does nothing with the response, so this request's result
                    // is not used here.
                    fragment.getInfoOrder(
                        activity,
                        datas.data.order_id.toInt(),
                        false,
                        OrderInfoCallback
                    )
                    fragment.holdOnPrepare(activity, false, false)
                } else {
                    fragment.hideShimInit()
                    dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning,
                        "Informasi",
                        datas.deskripsi,
                        "Kembali",
                        false
                    ) {
                        // The button leaves the order screen before dismissing the dialog, so a
                        // failed order never stays on this page.
                        fragment.findNavController().navigateUp()
                        it.dismiss()
                    }
                }
            }
        } else fragment.hideShimInit()
    }
}
