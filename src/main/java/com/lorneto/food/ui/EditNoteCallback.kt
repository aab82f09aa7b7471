/*
 * A remote callback that ignores success and, on failure, returns the cart fragment via onBack.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

class EditNoteCallback(private val fragment: CartFragment) : RemoteCallback<String> {

    override fun do_callback(id: Int, message: String) {
        // no-op
    }

    override fun failed_callback(id: Int, fail: String) {
        fragment.onBack()
    }
}
