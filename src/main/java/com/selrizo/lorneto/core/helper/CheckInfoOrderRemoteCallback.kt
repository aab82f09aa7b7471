/*
 * Remote callback that ignores success and runs onFailed on failure, disregarding both the id and
 * the payload.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class CheckInfoOrderRemoteCallback(
    private val onFailed: () -> Unit
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        // Nothing to do on success
    }

    override fun failed_callback(id: Int, t: String) {
        onFailed.invoke()
    }
}
