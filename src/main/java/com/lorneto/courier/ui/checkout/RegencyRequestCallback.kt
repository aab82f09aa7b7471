/*
 * RemoteCallback whose success and failure handlers both do nothing, so either outcome is ignored.
 */
package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.utils.RemoteCallback

class RegencyRequestCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {
    }
}
