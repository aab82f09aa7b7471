/*
 * Remote callback that does nothing on success and calls the fragment's onBack on every failure,
 * whatever the id or message.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.utils.RemoteCallback

class ListPromoRemoteCallback(
    private val fragment: FoodPromoListFragment,
) : RemoteCallback<String> {

    override fun do_callback(id: Int, message: String) {
    }

    override fun failed_callback(id: Int, message: String) {
        fragment.onBack()
    }
}
