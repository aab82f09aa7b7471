/*
 * A String RemoteCallback that ignores both success and failure, so the result is thrown away.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

class PerjalananBaikRemoteCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, data: String) {
        // do nothing
    }

    override fun failed_callback(id: Int, data: String) {
        // do nothing
    }
}
