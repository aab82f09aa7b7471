/*
 * Implements RemoteCallback for String results; both the success and failure handlers ignore their
 * id and value.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class ChatLoginCallback : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {

    }

    override fun failed_callback(id: Int, t: String) {

    }
}
