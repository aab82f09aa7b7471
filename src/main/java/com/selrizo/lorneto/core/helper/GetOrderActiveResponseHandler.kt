/*
 * Handles the active-order API result. On success it saves the active-order counter and then
 * reports the order data. On failure it shows the server message and reports an empty
 * DataOrderTrx.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.DataOrderTrx
import com.selrizo.lorneto.core.data.response.lorneto.OrderTrxResponse
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch

class GetOrderActiveResponseHandler(
    private val owner: LifecycleOwner,
    private val helper: ApiHelper,
    private val callback: (DataOrderTrx) -> Unit,
    private val activity: Activity
) : (OrderTrxResponse?, Int) -> Unit {
    override fun invoke(response: OrderTrxResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            if (response != null) {
                // saveActiveOrder suspends, so it runs in the owner's lifecycle scope, and the
                // callback fires only after the counter write finishes.
                owner.lifecycleScope.launch { saveActiveOrder(helper, response, callback) }
            }
        } else if (response != null) {
            UIExtensions.showToast(activity, response.message)
            callback(DataOrderTrx())
        }
    }
}
