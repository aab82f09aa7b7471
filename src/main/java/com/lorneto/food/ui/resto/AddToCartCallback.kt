/*
 * Remote callback that ignores success and, when the call fails, sends the fragment back through
 * onBack.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.utils.RemoteCallback

class AddToCartCallback(private val fragment: RestoFragment) : RemoteCallback<String> {
    override fun do_callback(id_remote: Int, data: String) {
    }

    override fun failed_callback(id_remote: Int, msg: String) {
        fragment.onBack()
    }
}
