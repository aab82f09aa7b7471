/*
 * A string remote callback: success does nothing, and failure calls the fragment's onBack.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

class SearchValueNftCallback(private val fragment: ShopPromoListFragment) : RemoteCallback<String> {

    override fun do_callback(id: Int, data: String) {
    }

    override fun failed_callback(id: Int, data: String) {
        fragment.onBack()
    }
}
