/*
 * Turns a user response and its status code into a callback. A code equal to RC().SUCCESS forwards
 * the response's data with true; any other code shows rd as a toast and reports an empty User with
 * false.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.utils.RC

class RegisterResponseHandler (
    private val callback: (User?, Boolean) -> Unit,
    private val activity: Activity
) : (UserResponse?, Int) -> Unit {

    override fun invoke(response: UserResponse?, responseCode: Int) {
        handleResponse(response, responseCode)
    }

    private fun handleResponse(response: UserResponse?, responseCode: Int) {
        if (responseCode == RC().SUCCESS) {
            // With a success code but a null response, callback is not called at all.
            response?.let { callback(it.data, true) }
        } else {
            response?.let { UIExtensions.showToast(activity, it.rd) }
            // This runs even when response is null, so every non-success code reaches the caller.
            callback(User(), false)
        }
    }
}
