/*
 * Turns a courier order creation result into either a success callback or an error dialog, and is
 * used directly as a (CreateOrderResponse?, Int) function. invoke delegates to
 * onCreateOrderResult, which compares the status code against RC().SUCCESS.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import android.app.Activity
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.utils.RC

class CreateOrderCourierResultHandler(
    private val onSuccess: (DataCreateOrderResponse) -> Unit,
    private val activity: Activity
) : (CreateOrderResponse?, Int) -> Unit {

    override fun invoke(result: CreateOrderResponse?, statusCode: Int) {
        onCreateOrderResult(result, statusCode)
    }

    private fun onCreateOrderResult(result: CreateOrderResponse?, statusCode: Int) {
        when (statusCode) {
            // Only a SUCCESS status with a non-null result reaches onSuccess; a null result is
            // dropped silently.
            RC().SUCCESS -> {
                result?.let {
                    onSuccess.invoke(result.data) // Pastikan memanggil onSuccess dengan parameter yang benar
                }
            }
            else -> {
                // Other statuses with a null result produce no dialog and no callback.
                if (result != null) {
                    dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning, "Informasi", result.message, "Kembali", false, callback = DismissBottomSheetAction.instance)
                }
            }
        }
    }
}
