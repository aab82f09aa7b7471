/*
 * Implements RemoteCallback for String values; both handlers return without using id or value.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class SpesialCallback : RemoteCallback<String> {

    override fun do_callback(id: Int, value: String) {
    }

    override fun failed_callback(id: Int, value: String) {
    }

}
