/*
 * Implements RemoteCallback for String results with empty bodies in both the success and failure
 * callbacks, so every result is dropped.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class PaylaterListCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {
    }
}
