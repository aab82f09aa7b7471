/*
 * Remote callback that forwards a successful result string to postVoucherVisit2 and silently
 * ignores failures.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.utils.RemoteCallback

class VoucherVisitCallback(
    private val activity: AuthActivity
) : RemoteCallback<String> {
    override fun failed_callback(id: Int, t: String) {}

    override fun do_callback(id: Int, t: String) {
        activity.postVoucherVisit2(t)
    }
}
