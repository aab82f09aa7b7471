package com.lorneto.food.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Continues with the user order check result, or navigates back when the check fails.
 */
internal class UserOrderCheckCallback(
    private val fragment: CheckoutDetailFragment,
    private val activity: Activity
) : RemoteCallback<String> {

    /**
     * The request id is ignored. Only the response string is passed on.
     */
    private fun onUserOrderChecked(id: Int, res: String) {
        fragment.checkUserOrder(activity, res)
    }

    override fun do_callback(id: Int, res: String) { onUserOrderChecked(id, res) }

    /**
     * Every failure leaves checkout, and the failure message is never shown.
     */
    private fun onCheckFailed(id: Int, msg: String) {
        fragment.onBack()
    }

    override fun failed_callback(id: Int, msg: String) { onCheckFailed(id, msg) }
}
