/*
 * Remote callback for the note-edit request: success is ignored, and failure sends the checkout
 * fragment back through onBack.
 */
package com.lorneto.food.ui.checkout

import com.selrizo.lorneto.core.utils.RemoteCallback

class EditNoteRemoteCallback(
    private val fragment: CheckoutDetailFragment
) : RemoteCallback<String> {

    override fun do_callback(id: Int, value: String) {}

    override fun failed_callback(id: Int, value: String) {
        fragment.onBack()
    }
}
