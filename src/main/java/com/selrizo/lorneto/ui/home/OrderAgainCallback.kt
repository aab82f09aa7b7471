/*
 * Implements RemoteCallback for String results; both handlers ignore their arguments.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.utils.RemoteCallback

class OrderAgainCallback :
    RemoteCallback<String> {
    override fun do_callback(id: Int,t: String) {

    }

    override fun failed_callback(id: Int,t: String) {

    }
}
