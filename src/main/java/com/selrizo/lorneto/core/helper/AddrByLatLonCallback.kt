package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Both outcomes are no-ops, so results delivered here are discarded.
 */
class AddrByLatLonCallback() : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {

    }

    override fun failed_callback(id: Int, t: String) {

    }

}
