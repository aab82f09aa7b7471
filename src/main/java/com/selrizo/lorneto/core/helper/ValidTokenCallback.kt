/*
 * Implements RemoteCallback for strings; both do_callback and failed_callback return without using
 * their id or string.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class ValidTokenCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {

    }

    override fun failed_callback(id: Int, t: String) {

    }
}
