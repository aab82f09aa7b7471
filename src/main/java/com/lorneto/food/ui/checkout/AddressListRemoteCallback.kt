/*
 * Remote callback for the address-list request: success is ignored, and failure sends the checkout
 * fragment back through onBack.
 */
package com.lorneto.food.ui.checkout

import com.selrizo.lorneto.core.utils.RemoteCallback

class AddressListRemoteCallback(
    private val fragment: CheckoutDetailFragment
) : RemoteCallback<String> {

    override fun do_callback(id: Int, value: String) {}

    override fun failed_callback(id: Int, value: String) {
        fragment.onBack()
    }
}
