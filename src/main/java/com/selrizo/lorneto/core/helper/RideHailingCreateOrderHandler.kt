/*
 * Turns a ride-hailing create-order response and result code into one call. On success, only the
 * response's data reaches the callback. Otherwise, a one-button warning dialog with the server
 * message appears, closed by RideHailingDismissAction. A null response is ignored, and a failure
 * never calls the callback.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import android.app.Activity
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.utils.RC

class RideHailingCreateOrderHandler(
    private val function: (DataCreateOrderResponse) -> Unit,
    private val activity: Activity
) : Function2<CreateOrderResponse?, Int, Unit> {
    override fun invoke(response: CreateOrderResponse?, code: Int) {
        handleCreateOrderResult(response, code)
    }

    private fun handleCreateOrderResult(response: CreateOrderResponse?, code: Int) {
        // RC is built anew on each call only to read its SUCCESS code.
        if (code == RC().SUCCESS) {
            response?.let {
                function.invoke(it.data)
            }
        } else {
            response?.let {
                dialogAlertOneButton(
                    activity,
                    R.drawable.ic_ilus_general_warning,
                    "Informasi",
                    it.message,
                    "Kembali",
                    false,
                    callback = RideHailingDismissAction
                )
            }
        }
    }
}
