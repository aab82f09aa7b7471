/*
 * Runs onFailed on failure, ignoring the id and text; successful callbacks do nothing.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class ShopOngkirFailureCallback(
    private val onFailed: () -> Unit
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
    }
    override fun failed_callback(id: Int, t: String) {
        onFailed()
    }
}
