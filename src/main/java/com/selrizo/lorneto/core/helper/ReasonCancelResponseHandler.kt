/*
 * Routes a cancel-reason result. On success the whole response object goes to the untyped
 * callback, and on any other code its message is shown as a toast.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ReasonCancelOrderResponse
import com.selrizo.lorneto.utils.RC

class ReasonCancelResponseHandler(private val callback: (Any?) -> Unit, private val activity: Activity) {
    fun handleResponse(response: ReasonCancelOrderResponse?, rc: Int) {
        when (rc) {
            RC().SUCCESS -> {
                response?.let {
                    callback(it)
                }
            }
            else -> {
                // A null response triggers neither the callback nor a toast, whatever the code.
                response?.let {
                    UIExtensions.showToast(activity, it.message)
                }
            }
        }
    }
}
