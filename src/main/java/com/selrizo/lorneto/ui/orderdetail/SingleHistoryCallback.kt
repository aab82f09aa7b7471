/*
 * Receives the single-order history result from handleApiCallback: a status code equal to
 * RC().SUCCESS passes the response to the fragment's getInfoHistory, any other code toasts the
 * response message, and a null response is ignored in both cases.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.utils.RC

class SingleHistoryCallback(
    private val fragment: OrderDetailBaseFragment,
    private val activity: Activity
) : (InfoOrderHistoryResponse?, Int) -> Unit {

    override fun invoke(response: InfoOrderHistoryResponse?, statusCode: Int) {
        if (statusCode == RC().SUCCESS) {
            response?.let {
                fragment.getInfoHistory(activity, it)
            }
        } else {
            response?.let {
                UIExtensions.showToast(activity, it.message)
            }
        }
    }
}
