/*
 * Remote callback that ignores success and sends the fragment back on failure. The fragment must
 * be assigned before any failure arrives.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.utils.RemoteCallback

class DeleteAddressCallback : RemoteCallback<String> {
    lateinit var fragment: RideLandingFragment
    override fun do_callback(id: Int, t: String) {}
    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
