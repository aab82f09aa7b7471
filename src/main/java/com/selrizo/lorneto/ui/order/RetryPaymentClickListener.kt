/*
 * Click handler that shows the fragment's loading indicator and posts a payment retry for the
 * fragment's current order, handing the reply to RetryPaymentResponseHandler.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity

class RetryPaymentClickListener(
    private val fragment: OrderOngoingRideFragment,
    private val activity: BaseActivity,
    private val nominalOrder: Int
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.showLoading()

        // The retry is posted only when the fragment has a base activity.
        fragment.baseActivity?.let { baseActivity ->

            fragment.apiHelper.postRetryPayment(
                orderId = fragment.summaryOrder.order_id,
                baseActivity,
                false,
                RetryPaymentResponseHandler(fragment, baseActivity, activity, nominalOrder)
            )
        }
    }
}
