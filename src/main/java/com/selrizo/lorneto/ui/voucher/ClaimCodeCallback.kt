/*
 * Remote callback for a code claim that does nothing on success and sends the fragment back on
 * failure.
 */
package com.selrizo.lorneto.ui.voucher

import com.selrizo.lorneto.core.utils.RemoteCallback

class ClaimCodeCallback(private val fragment: ClaimCodeFragment) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
