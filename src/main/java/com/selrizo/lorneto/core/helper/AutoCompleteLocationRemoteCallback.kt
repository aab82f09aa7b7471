/*
 * Implements RemoteCallback for String responses with empty success and failure bodies, so neither
 * call has any effect.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class AutoCompleteLocationRemoteCallback : RemoteCallback<String> {
    override fun do_callback(from: Int, response: String) {
    }

    override fun failed_callback(from: Int, response: String) {
    }
}
