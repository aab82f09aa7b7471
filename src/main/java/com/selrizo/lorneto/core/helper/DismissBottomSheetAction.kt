/*
 * Provides one shared function object that closes the BottomSheetDialog it receives; the private
 * constructor keeps callers on the single instance held in the companion.
 */
package com.selrizo.lorneto.core.helper

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissBottomSheetAction private constructor() : (BottomSheetDialog) -> Unit {
    companion object {
        val instance = DismissBottomSheetAction()
    }

    override fun invoke(dialog: BottomSheetDialog) {
        dismissDialog(dialog)
    }

    private fun dismissDialog(dialog: BottomSheetDialog) {
        dialog.dismiss() // Method untuk menutup dialog
    }
}
