/*
 * Serves as a RemoteCallback<String> whose success does nothing, while failure sends the fragment
 * back through onBack; neither method reads id or t.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.utils.RemoteCallback

class SearchValueNftCallback(
    private val fragment: FoodPromoListFragment,
): RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) { }
    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
