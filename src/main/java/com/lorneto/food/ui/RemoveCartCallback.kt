/*
 * Remote callback for cart removal: success is ignored, while failure sends the fragment back
 * through onBack.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

class RemoveCartCallback(private val fragment: CartFragment) :
    RemoteCallback<String> {
    override fun do_callback(flag: Int, result: String) {
        // Nothing to do on success.
    }

    override fun failed_callback(flag: Int, message: String) {
        fragment.onBack()
    }
}
