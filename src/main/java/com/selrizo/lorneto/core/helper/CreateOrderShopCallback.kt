package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Both callbacks ignore their id and payload, so calls here have no effect.
 */
class CreateOrderShopCallback: RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {
    }
}
