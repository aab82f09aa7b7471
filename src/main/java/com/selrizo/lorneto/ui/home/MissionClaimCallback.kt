/*
 * Implements RemoteCallback for String results; both handlers return without using the id or
 * payload.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.utils.RemoteCallback

class MissionClaimCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {

    }
}
