/*
 * Handles the result of a car order creation request as a two-argument function. A success status
 * passes the response's data to onSuccess. Any other status shows a one-button warning dialog with
 * the response message, which the shared DismissBottomSheetAction closes.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import android.app.Activity
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.utils.RC

class CreateOrderCarResultHandler (
    private val onSuccess: (DataCreateOrderResponse) -> Unit,
    private val activity: Activity
) : (CreateOrderResponse?, Int) -> Unit {

    override fun invoke(result: CreateOrderResponse?, statusCode: Int) {
        onCreateOrderResult(result, statusCode)
    }

    private fun onCreateOrderResult(result: CreateOrderResponse?, statusCode: Int) {
        when (statusCode) {
            RC().SUCCESS -> {
                result?.let {
                    onSuccess.invoke(result.data)
                }
            }
            else -> {
                // A null result on a non-success status shows nothing, so the caller gets neither
                // onSuccess nor a dialog.
                if (result != null) {
                    dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning, "Informasi", result.message, "Kembali", false, callback = DismissBottomSheetAction.instance)
                }
            }
        }
    }


}
