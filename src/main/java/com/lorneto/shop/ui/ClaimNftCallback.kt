/*
 * Remote callback for the claim request: success does nothing, and failure sends the fragment back
 * through onBack.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

internal class ClaimNftCallback(private val fragment: ShopPromoListFragment) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {}

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
