/*
 * Remote callback for an address delete; its only reaction is to dismiss the dialog when the call
 * fails.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.utils.RemoteCallback

class DeleteAddressCallback(val dialog: LocationDialog) : RemoteCallback<String>
{
    override fun do_callback(responseCode: Int, response: String)
    {
    }

    override fun failed_callback(failedCode: Int, failedMessage: String)
    {
        dialog.dismiss()
    }
}
