package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Remote callback for ongkir order car
 */
class OngkirOrderCarRemoteCallback : RemoteCallback<String> {

    /**
     * Both outcomes are ignored; this serves as OngkirOrderCarHandler's remoteCallback.
     */
    override fun do_callback(id: Int, t: String) {
        // Do nothing
    }

    override fun failed_callback(id: Int, t: String) {
        // Do nothing
    }
}
