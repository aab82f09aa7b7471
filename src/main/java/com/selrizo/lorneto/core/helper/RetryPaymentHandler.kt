/*
 * Turns a (CreateOrderRePaymentResponse?, Int) result into a call of callback with the response's
 * data on success, or a toast of its message on any other status.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderRePaymentResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderRepaymentResponse
import com.selrizo.lorneto.utils.RC

class RetryPaymentHandler(private val callback: (DataCreateOrderRepaymentResponse) -> Unit, private val activity: Activity) : (CreateOrderRePaymentResponse?, Int) -> Unit {

    override operator fun invoke(response: CreateOrderRePaymentResponse?, statusCode: Int) {
        // Only a status equal to RC().SUCCESS counts as success, and callback receives it.data
        // rather than the whole response, so callers see only the DataCreateOrderRepaymentResponse
        // part.
        if(statusCode == RC().SUCCESS){
            response?.let {
                callback(it.data)
            }
        }else{
            // A failure only shows its message; callback is for success. A null response never
            // reaches callback.
            response?.let {
                UIExtensions.showToast(activity, it.message)
            }
        }
    }

}
