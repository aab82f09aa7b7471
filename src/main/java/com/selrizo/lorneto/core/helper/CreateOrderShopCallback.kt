/*
 * Applies the same success and error split to shop orders, written as a Function2 implementation.
 * On success, the data of a non-null response goes to callback; otherwise its message appears in a
 * warning dialog that DismissBottomSheetAction closes.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import android.app.Activity
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.utils.RC

class CreateOrderShopCallback(
    private val callback: (DataCreateOrderResponse) -> Unit,
    private val activity: Activity,
) : Function2<CreateOrderResponse?, Int, Unit> {
    override fun invoke(
        data: CreateOrderResponse?,
        status: Int,
    ) {
        // A null response is ignored on both branches, so neither callback nor dialog runs.
        if (status == RC().SUCCESS) {
            if (data != null) callback(data.data)
        } else {
            if (data != null) {
                dialogAlertOneButton(
                    activity,
                    R.drawable.ic_ilus_general_warning,
                    "Informasi",
                    data.message,
                    "Kembali",
                    false,
                    callback = DismissBottomSheetAction.instance,
                )
            }
        }
    }
}
