/*
 * Remote callback that does nothing on success and calls the fragment's onBack when the call
 * fails.
 */
package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.utils.RemoteCallback

class ClaimCallback(
    private val fragment: CourierCheckoutFragment
) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {}

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
