/*
 * Dispatches an encryption response by status code: the success code passes the response data to
 * onSuccess, and any other code shows the rd text as a toast.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.EncryptResponse
import com.selrizo.lorneto.utils.RC

class EncryptPaymentResponseHandler(
    private val onSuccess: (Any?) -> Unit,
    private val activity: Activity
) {
    fun handleResponse(response: EncryptResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.let {
                onSuccess(it.data)
            }
        } else {
            response?.let {
                // A toast needs both a non-null response and a non-null rd; otherwise the failure
                // passes silently.
                it.rd?.let { res ->
                    UIExtensions.showToast(activity, res)
                }
            }
        }
    }
}
