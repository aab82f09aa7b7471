/*
 * Remote callback whose success and failure handlers both do nothing.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.utils.RemoteCallback

class NearByDriverCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {}
    override fun failed_callback(id: Int, t: String) {}
}
