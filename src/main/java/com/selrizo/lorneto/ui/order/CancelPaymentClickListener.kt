package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog
import com.selrizo.lorneto.core.utils.toJson

class CancelPaymentClickListener(
    private val fragment: OrderOngoingRideFragment,
    private val response: InfoOrderMultirestoResponse,
    private val activity: BaseActivity,
    private val nominalOrder: Int
) : (View) -> Unit {

    /**
     * Logs the whole order response as JSON, then opens the cancel dialog. Navigation to the
     * cancel screen is left to the fragment.
     */
    override fun invoke(v: View) {
        logError(fragment, "ibPaymentOption: ${response.toJson()}")
        showCancelPaymentDialog(activity) { dialog ->
            fragment.navigateToCancelPayment(nominalOrder)
            dialog.dismiss()
        }
    }
}
