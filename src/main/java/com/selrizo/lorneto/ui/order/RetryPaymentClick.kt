/*
 * Click handler that retries payment for the fragment's current order and hands the response to
 * RepaymentResponseHandler.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity

class RetryPaymentClick(
    private val fragment: OrderOngoingCourierFragment,
    private val activity: BaseActivity
) : (View) -> Unit {
   override fun invoke(view: View) {
        fragment.showLoading()
        // Loading is already showing here, so a fragment without a base activity returns with
        // loading still visible.
        val currentActivity = fragment.baseActivity ?: return

        fragment.apiHelper.postRetryPayment(
            orderId = fragment.summary.order_id,
            activity = currentActivity,
            false,
            RepaymentResponseHandler(fragment, currentActivity, activity)
        )
   }

}
