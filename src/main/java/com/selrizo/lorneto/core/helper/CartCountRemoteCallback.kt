/*
 * Implements RemoteCallback<String> with empty success and failure handlers, so both calls are
 * ignored.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class CartCountRemoteCallback: RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        /* no-op */
    }

    override fun failed_callback(id: Int, t: String) {
        /* no-op */
    }
}
