/*
 * Turns a create-order result into one of two outcomes, chosen by the status code: the response
 * data is handed to the caller, or a one-button warning dialog is shown.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import android.app.Activity
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.utils.RC

/**
 * Callback specifically for CreateOrder API
 * Passes the data on success, shows a warning dialog otherwise
 */
class CreateOrderRideCallback(
    private val callback: (DataCreateOrderResponse) -> Unit,
    private val activity: Activity
) : (CreateOrderResponse?, Int) -> Unit {

    override fun invoke(response: CreateOrderResponse?, code: Int) {
        // Only a code equal to RC().SUCCESS counts as success. A null response is dropped silently
        // in both branches.
        if (code == RC().SUCCESS) {
            response?.let {
                callback(it.data)
            }
        } else {
            response?.let {
               // The dialog shows the server's message, and its empty trailing lambda does nothing
               // when dismissed. The caller's callback is never invoked on failure.
               dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning, "Informasi", it.message, "Kembali", false) {}
            }
        }
    }
}
