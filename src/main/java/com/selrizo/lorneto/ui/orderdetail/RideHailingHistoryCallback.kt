/*
 * Receives the ride-hailing history result from handleApiCallback: when the status code equals
 * RC().SUCCESS it passes the response to the fragment's getInfoHistory, otherwise it shows the
 * response message as a toast; a null response does nothing either way.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.utils.RC

class RideHailingHistoryCallback(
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
