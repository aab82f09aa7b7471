package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.utils.RC

class CreateOrderCourierResultHandler(
    private val onSuccess: (result: Any?) -> Unit,
    private val activity: Activity
) : (CreateOrderResponse?, Int) -> Unit {

    override fun invoke(result: CreateOrderResponse?, statusCode: Int) {
        onCreateOrderResult(result, statusCode)
    }

    private fun onCreateOrderResult(result: CreateOrderResponse?, statusCode: Int) {
        // On success, onSuccess runs only for a non-null result and receives its data, which may
        // still be null. Other codes alert with the server message, but only when a result exists.
        when (statusCode) {
            RC().SUCCESS -> {
                result?.let {
                    onSuccess.invoke(result.data) // Pastikan memanggil onSuccess dengan parameter yang benar
                }
            }
            else -> {
                if (result != null) {
                    activity.dialogAlertOneButton(
                        imageRes = R.drawable.ic_ilus_general_warning,
                        title = "Informasi",
                        message = result.message,
                        button = "Kembali",
                        screenOrientation = false,
                        onDismiss = DismissBottomSheetAction.instance
                    )
                }
            }
        }
    }
}
