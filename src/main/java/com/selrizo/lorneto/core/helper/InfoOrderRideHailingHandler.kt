/*
 * Acts as a (response, code) function over InfoOrderMultirestoResponse: invoke delegates to
 * handleResponse, which passes the response to callback when the code equals RC().SUCCESS and
 * otherwise toasts its message on activity.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.utils.RC

/**
 * Passes a successful response on, otherwise shows its message as a toast.
 */
internal class InfoOrderRideHailingHandler(
    private val callback: Function1<InfoOrderMultirestoResponse, Unit>,
    private val activity: Activity
) : Function2<InfoOrderMultirestoResponse?, Int, Unit> {

    fun handleResponse(response: InfoOrderMultirestoResponse?, responseCode: Int) {
        // A null response does nothing in either branch: no callback on success, no toast on
        // failure.
        if (responseCode == RC().SUCCESS) {
            response?.let {
                callback(it)
            }
        } else {
            response?.let {
                UIExtensions.showToast(activity, it.message)
            }
        }
    }

    override fun invoke(response: InfoOrderMultirestoResponse?, responseCode: Int) {
        handleResponse(response, responseCode)
    }

}
