/*
 * On success, passes the returned string with the stored destination and index to the fragment's
 * requestOtpWa; on failure it sends the fragment back through onBack.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class WaOtpRequestCallback(
    private val fragment: CourierPaylaterFormFragment,
    private val activity: Activity,
    private val destination: String,
    private val index: Int
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.requestOtpWa(activity, t, destination, index)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
