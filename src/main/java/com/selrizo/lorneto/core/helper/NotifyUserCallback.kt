/*
 * Accepts String remote results but does nothing on either success or failure.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class NotifyUserCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {
    }
}
