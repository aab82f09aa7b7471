package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog

class CancelPaymentClickHandler(
    private val activity: Activity,
    private val fragment: OrderDetailMultirestoFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Builds a new dismiss handler on each click; the clicked view is ignored.
        activity.showCancelPaymentDialog(CancelPaymentDismissHandler(fragment))
    }
}
