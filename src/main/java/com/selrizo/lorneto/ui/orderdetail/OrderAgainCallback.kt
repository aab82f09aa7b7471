package com.selrizo.lorneto.ui.orderdetail

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * RemoteCallback whose success and failure callbacks both ignore the id and payload they receive.
 */
class OrderAgainCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        // Empty implementation
    }

    override fun failed_callback(id: Int, t: String) {
        // Empty implementation
    }
}
