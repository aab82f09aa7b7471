/*
 * Remote callback that does nothing on success and calls onBack on the fragment supplied at
 * construction when the request fails.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.utils.RemoteCallback

class LastOrderCallback(private val fragment: RideLandingFragment) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {}
    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
