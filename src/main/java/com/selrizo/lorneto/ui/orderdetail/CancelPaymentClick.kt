/*
 * Opens the cancel-payment confirmation dialog when a view is clicked. It hands the captured order
 * response, fragment, payment history and order to a CancelPaymentSheet, which runs when the user
 * confirms.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.PembayaranHistory
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog

class CancelPaymentClick(
    private val activity: Activity,
    private val response: InfoOrderHistoryResponse,
    private val fragment: OrderDetailShopFragment,
    private val history: PembayaranHistory,
    private val order: DataOrder
) : (View) -> Unit {

    fun onCancelPaymentClick(it: View) {
        // A new sheet callback is built on every click, so it always carries the values given to
        // this constructor.
        showCancelPaymentDialog(activity, CancelPaymentSheet(
                response,
                fragment,
                history,
                order
            )
        )
    }

    override fun invoke(p1: View) {
        onCancelPaymentClick(p1)
    }
}
