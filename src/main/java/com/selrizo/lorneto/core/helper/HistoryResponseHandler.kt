/*
 * Routes an order-history API result to the callback. Success passes the response data; failure
 * toasts the server message and passes an empty OrderDataHistory.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.OrderDataHistory
import com.selrizo.lorneto.core.data.response.lorneto.OrderTrxHistoryResponse
import com.selrizo.lorneto.utils.RC

class HistoryResponseHandler(
    private val callback: (OrderDataHistory) -> Unit,
    private val activity: Activity
) : (OrderTrxHistoryResponse?, Int) -> Unit {
    override fun invoke(response: OrderTrxHistoryResponse?, code: Int) {
        // A null response gets no callback, whatever the code.
        if (code == RC().SUCCESS) {
            if (response != null) {
                callback(response.data)
            }
        } else if (response != null) {
            UIExtensions.showToast(activity, response.message)
            callback(OrderDataHistory())
        }
    }
}
