/*
 * Acts as a two-argument function over an InqPaymentListResponse and a result code. The success
 * code forwards the response's data to onSuccess. Any other code shows the response message as a
 * toast on activity.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqPaymentListResponse
import com.selrizo.lorneto.utils.RC

class PaylaterListHandler(
    private val onSuccess: (Any?) -> Unit,
    private val activity: Activity
) : Function2<InqPaymentListResponse?, Int, Unit> {
    
    override fun invoke(response: InqPaymentListResponse?, code: Int) {
        when (code) {
            RC().SUCCESS -> {
                // A null response does nothing in either branch. There is no callback and no
                // toast.
                response?.let { 
                    onSuccess(it.data) 
                }
            }
            else -> response?.let { 
                UIExtensions.showToast(activity, it.message) 
            }
        }
    }
}
