/*
 * Acts as the click listener for the shop order button. It runs the guest-check dialog with an
 * OutOfRangeInfoAction built from an item of the order response, and nothing happens when the
 * order list is empty.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse

class ShopOrderButtonHandler(
    private val response: InfoOrderHistoryResponse,
    private val fragment: OrderDetailShopFragment,
    private val activity: Activity
) : (View) -> Unit {

    override fun invoke(view: View) {
        onButtonClick(view)
    }

    fun onButtonClick(view: View) {
        // Does nothing when the order has no items
        response.data.pesanan.firstNotNullOfOrNull {
            // The lambda returns apiHelper itself, so when that is non-null firstNotNullOfOrNull
            // stops after the first element, and the dialog is started once, for the first item.
            fragment.apiHelper.apply {
                checkAsGuestDialog(
                    activity,
                    false,
                    OutOfRangeInfoAction(
                        it,
                        fragment,
                        response,
                        activity
                    )
                )
            }
        }
    }
}
