/*
 * Builds a CancelPaymentNavigator for the current order and passes its navigateToCancelPayment
 * method as the confirm callback of the shared cancel-payment dialog.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

class CancelPaymentClickListener2(
    private val activity: BaseActivity,
    private val fragment: OrderOngoingFragment,
    private val response: InfoOrderMultirestoResponse
) {

    fun showCancelPaymentDialog(btnClose: View) {

        // The navigator reads the fragment's order fields only when the callback runs, not when
        // the dialog opens.
        val navigator = CancelPaymentNavigator(fragment, response)

        com.selrizo.lorneto.core.utils.showCancelPaymentDialog(
            activity,
            navigator::navigateToCancelPayment
        )
    }
}
