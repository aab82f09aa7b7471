/*
 * Remote callback that ignores success and sends the fragment back when the call fails.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.utils.RemoteCallback

class VarianErrorCallback(
    private val fragment: FoodDetailFragment
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) = Unit

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
