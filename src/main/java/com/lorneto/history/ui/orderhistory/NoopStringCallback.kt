/*
 * Satisfies RemoteCallback<String> by ignoring both success and failure results and their ids.
 */
package com.lorneto.history.ui.orderhistory

import com.selrizo.lorneto.core.utils.RemoteCallback

internal class NoopStringCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {}
    override fun failed_callback(id: Int, t: String) {}
}
