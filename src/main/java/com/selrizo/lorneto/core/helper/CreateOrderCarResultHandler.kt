package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.utils.RC

class CreateOrderCarResultHandler (
    private val onSuccess: (result: Any?) -> Unit,
    private val activity: Activity
) : (CreateOrderResponse?, Int) -> Unit {

    override fun invoke(result: CreateOrderResponse?, statusCode: Int) {
        onCreateOrderResult(result, statusCode)
    }

    private fun onCreateOrderResult(result: CreateOrderResponse?, statusCode: Int) {
        // On a success code with a null result, nothing is called. onSuccess gets result.data,
        // which may still be null. Any other code shows the server message in a one-button alert,
        // or nothing if result is null.
        when (statusCode) {
            RC().SUCCESS -> {
                result?.let {
                    onSuccess.invoke(result.data)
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
