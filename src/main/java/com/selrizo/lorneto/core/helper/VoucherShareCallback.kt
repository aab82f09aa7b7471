/*
 * Implements RemoteCallback<String> with empty do_callback and failed_callback, so every result is
 * ignored.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class VoucherShareCallback  : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {

    }

    override fun failed_callback(id: Int, t: String) {

    }

}
