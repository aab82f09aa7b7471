/*
 * Chains a first remote call into a payment encryption request. On success, the returned string
 * goes to ApiHelper.getEncryptPayment together with the captured amounts, order id, extra data and
 * onResult. That helper then reports its outcome through onResult.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.utils.RemoteCallback

class EncryptPaymentCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val owner: LifecycleOwner,
    private val grossAmount: Int,
    private val gopayFee: Int,
    private val orderId: Int,
    private val extra: String,
    private val onResult: (Any?) -> Unit
) : RemoteCallback<String> {
    override fun do_callback(code: Int, msg: String) {
        helper.getEncryptPayment(
            msg,
            activity,
            owner,
            grossAmount,
            gopayFee,
            orderId,
            extra,
            onResult
        )
    }

    /**
     * Failures are not forwarded, so onResult is not invoked by this callback when the first call
     * fails.
     */
    override fun failed_callback(id: Int, t: String) {
    }
}
