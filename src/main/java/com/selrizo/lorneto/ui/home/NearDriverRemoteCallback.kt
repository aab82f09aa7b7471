/*
 * Remote callback that ignores both success and failure.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.utils.RemoteCallback

class NearDriverRemoteCallback : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {
    }
}
