/*
 * Remote callback for the order check: on success it passes the response string to
 * requestOrderCheck, on failure it calls onBack, and it ignores the request code.
 */
package com.lorneto.shop.ui

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class OrderCheckCallback(
    private val fragment: ShopCheckoutFreeInputFragment,
    private val activity: Activity
) : RemoteCallback<String> {

    override fun do_callback(requestCode: Int, response: String) {
        fragment.requestOrderCheck(activity, response)
    }

    override fun failed_callback(requestCode: Int, response: String) {
        fragment.onBack()
    }
}
