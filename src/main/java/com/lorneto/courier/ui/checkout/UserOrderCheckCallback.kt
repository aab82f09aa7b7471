/*
 * Adapts a RemoteCallback<String> for the checkout fragment: success hands the string to
 * observeOrderCheck, and failure calls onBack. The id is ignored in both cases.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class UserOrderCheckCallback(val fragment: CourierCheckoutFragment, val activity: Activity) :
    RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
        fragment.observeOrderCheck(activity, t)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }

}
