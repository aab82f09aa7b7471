package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Remote callback for ongkir food check
 */
class OngkirFoodRemoteCallback(
    private val callback: () -> Unit,
) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
        // Do nothing
    }

    override fun failed_callback(id: Int, t: String) {
         // Only failures reach the caller; id and t are dropped and success is ignored.
         callback.invoke()
    }
}
