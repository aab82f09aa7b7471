/*
 * Remote callback for address deletion: success does nothing, and failure calls fragment.onBack().
 */
package com.lorneto.courier.ui.location

import com.selrizo.lorneto.core.utils.RemoteCallback

class DeleteAddressCallback(val fragment: LocationChangeFragment) : RemoteCallback<String>  {
    override fun do_callback(id: Int, t: String) {
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
