/*
 * Implements RemoteCallback for String results with empty success and failure handlers, so both
 * outcomes are ignored.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class ApiHelperGetListOrderIdCallback() : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {
    }
}
