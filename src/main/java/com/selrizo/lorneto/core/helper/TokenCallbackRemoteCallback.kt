package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

/** Callback tanpa aksi; hasil sukses maupun gagal diabaikan. */
class TokenCallbackRemoteCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
    }

    /**
     * Failures are dropped silently, and id and t are never read.
     */
    override fun failed_callback(id: Int, t: String) {
    }
}
