/*
 * Remote callback for the address list request that does nothing on success and sends the fragment
 * back through onBack when the call fails.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

internal class ListAddressRemoteCallback(
    private val fragment: ShopCheckoutFreeInputFragment
) : RemoteCallback<String> {

    // Success needs no extra handling here
    override fun do_callback(id: Int, t: String) {
    }

    /**
     * The id and message are not inspected, so every failure leads back.
     */
    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
