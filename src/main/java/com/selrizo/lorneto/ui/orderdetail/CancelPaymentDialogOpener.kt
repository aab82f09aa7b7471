/*
 * Click listener that opens the cancel-payment dialog and hands it a CancelPaymentNavigator built
 * from the order data captured when this opener was constructed. Navigation runs only if the
 * dialog later invokes that callback.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.PembayaranHistory
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog

class CancelPaymentDialogOpener(
    private val activity: Activity,
    private val response: InfoOrderHistoryResponse,
    private val fragment: OrderDetailFragment,
    private val history: PembayaranHistory,
    private val order: DataOrder
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The navigator's parameter type is the sheet itself, which lets it dismiss the dialog
        // after navigating.
        showCancelPaymentDialog(activity, CancelPaymentNavigator(response, fragment, history, order))
    }
}
