/*
 * Implements RemoteCallback for String results; neither the success nor the failure handler uses
 * its id or payload.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.RemoteCallback

class RideCarOngkirCallback: RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
    }
    override fun failed_callback(id: Int, t: String) {
    }
}
