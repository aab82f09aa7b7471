/*
 * Handles a response and its result code: a code equal to RC().SUCCESS runs the given onSuccess
 * action, and any other code shows the response message as a snackbar on the activity.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.RC

class DeleteAddressResponseHandler(
    private val onSuccess: () -> Unit,
    private val activity: Activity
) : (BaseResponseV2?, Int) -> Unit {

    override fun invoke(p1: BaseResponseV2?, p2: Int) = handleResponse(p1, p2)

    private fun handleResponse(res: BaseResponseV2?, code: Int) {
        // With a non-success code and a null response nothing is shown, because the snackbar runs
        // only inside let.
        when (code) {
            RC().SUCCESS -> onSuccess()
            else -> res?.let { activity.showSnackBar(it.message) }
        }
    }
}
