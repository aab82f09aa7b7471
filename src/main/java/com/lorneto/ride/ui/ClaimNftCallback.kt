package com.lorneto.ride.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

class ClaimNftCallback(private val fragment: RideCheckoutFragment) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        // do nothing
    }

    /**
     * A failed claim leaves checkout; success needs no action.
     */
    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }

}
