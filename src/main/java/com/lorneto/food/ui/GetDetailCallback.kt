/*
 * A remote callback that does nothing on success and calls the fragment's onBack when the request
 * fails.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

class GetDetailCallback(private val fragment: CartFragment) : RemoteCallback<String> {

    override fun do_callback(id: Int, message: String) {
        // no-op
    }

    override fun failed_callback(id: Int, fail: String) {
        fragment.onBack()
    }
}
