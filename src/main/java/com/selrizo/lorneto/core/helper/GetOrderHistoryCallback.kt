/*
 * Implements RemoteCallback with both handlers left empty, so calls to either have no effect.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class GetOrderHistoryCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {}
    override fun failed_callback(id: Int, t: String) {}
}
