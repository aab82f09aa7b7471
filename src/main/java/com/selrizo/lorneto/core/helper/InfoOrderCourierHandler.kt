/*
 * Acts as a (response, code) function for courier order info: invoke delegates to handleResponse,
 * which hands the response to callback when the code equals RC().SUCCESS and otherwise toasts the
 * response message on activity.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderCourierResponse
import com.selrizo.lorneto.utils.RC

/**
 * Passes a successful response on, otherwise shows its message as a toast.
 */
internal class InfoOrderCourierHandler(
    private val callback: Function1<InfoOrderCourierResponse, Unit>,
    private val activity: Activity
) : Function2<InfoOrderCourierResponse?, Int, Unit> {

    fun handleResponse(response: InfoOrderCourierResponse?, responseCode: Int) {
        // A null response does nothing in either branch, so a failure without a body shows no
        // toast.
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

    /**
     * Lets an instance be passed wherever a two-argument function is expected.
     */
    override fun invoke(response: InfoOrderCourierResponse?, responseCode: Int) {
        handleResponse(response, responseCode)
    }

}
