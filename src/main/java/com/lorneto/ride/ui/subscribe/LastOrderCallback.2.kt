package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.utils.RemoteCallback

class LastOrderCallback(private val fragment: RideSubsLocationFragment) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) { }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
