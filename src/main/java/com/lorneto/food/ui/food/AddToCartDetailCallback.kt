/*
 * RemoteCallback for the food detail screen that does nothing on success and sends the fragment
 * back on failure.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.utils.RemoteCallback

class AddToCartDetailCallback(
    private val fragment: FoodDetailFragment
) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
