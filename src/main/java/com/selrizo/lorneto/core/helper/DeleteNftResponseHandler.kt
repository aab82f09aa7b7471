/*
 * Routes a delete response by status code: the success code runs onSuccess, and any other code
 * shows the response message as a toast.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.RC

class DeleteNftResponseHandler(
    private val onSuccess: () -> Unit,
    private val activity: Activity
) {
    fun handleResponse(response: BaseResponseV2?, code: Int) {
        if (code == RC().SUCCESS) {
            // Both branches need a non-null response, so a null body does nothing whatever the
            // code.
            response?.let {
                onSuccess()
            }
        } else {
            response?.let {
                UIExtensions.showToast(activity, it.message)
            }
        }
    }
}
