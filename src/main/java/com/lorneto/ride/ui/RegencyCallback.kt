/*
 * Remote callback for a String result whose success and failure handlers both do nothing.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

internal class RegencyCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {
    }

}
