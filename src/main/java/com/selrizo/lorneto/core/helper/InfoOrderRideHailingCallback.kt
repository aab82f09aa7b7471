/*
 * Remote callback that runs onFailed when the call fails; successes do nothing.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

internal class InfoOrderRideHailingCallback(private val onFailed: () -> Unit) : RemoteCallback<String> {
    /**
     * number and messages are not passed on to onFailed.
     */
    override fun failed_callback(number: Int, messages: String) {
        onFailed()
    }

    override fun do_callback(number: Int, messages: String) {
    }
}
