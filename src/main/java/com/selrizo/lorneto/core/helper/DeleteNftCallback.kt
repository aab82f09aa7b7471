/*
 * Implements the string RemoteCallback with empty success and failure handlers, so any delete
 * result is ignored.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class DeleteNftCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {
    }

}
