/*
 * Click handler for retrying a payment. It shows the fragment's loading state, then asks the API
 * helper to retry payment for the order. It passes a response handler that carries the selected
 * payment method.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.response.lorneto.DataSummaryItem
import com.selrizo.lorneto.core.data.response.lorneto.Pembayaran

class RetryPaymentClickHandler(
    private val fragment: OrderDetailMultirestoFragment,
    private val item: DataSummaryItem,
    private val activity: Activity,
    private val pembayaran: Pembayaran
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Loading is raised first. RetryPaymentResponseHandler dismisses it at the end of its
        // handling.
        fragment.showLoading()
        fragment.apiHelper.postRetryPayment(
            item.order_id, activity, false,
            RetryPaymentResponseHandler(pembayaran, fragment, activity)
        )
    }
}
