package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog

class CancelPaymentClickListener(
    val activity: BaseActivity,
    val fragment: OrderOngoingShopFragment,
    val response: InfoOrderMultirestoResponse
) : (View) -> Unit {
    /**
     * The click only opens the confirmation sheet; navigation to cancellation runs in
     * CancelPaymentDialogAction.
     */
    override fun invoke(it: View) {
        activity.showCancelPaymentDialog(CancelPaymentDialogAction(fragment, response))
    }
}
