/*
 * Does nothing on success; when the remote call fails it calls the ride fragment's onBack.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

class DeleteAddressCallback(
    private val fragment: RideFragment
) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {}

    override fun failed_callback(id: Int, t: String) = fragment.onBack()
}
