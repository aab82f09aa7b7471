/*
 * Remote callback for the last-order request that ignores success and calls the fragment's onBack
 * on failure.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

class LastOrderRemoteCallback(
    private val fragment: LocationFragment
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
