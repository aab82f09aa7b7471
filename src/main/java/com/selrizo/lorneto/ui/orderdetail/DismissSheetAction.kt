/*
 * Singleton bottom sheet handler that only dismisses the dialog it receives, usable as any
 * (BottomSheetDialog) -> Unit.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.google.android.material.bottomsheet.BottomSheetDialog

object DismissSheetAction : (BottomSheetDialog) -> Unit {
    override fun invoke(dialog: BottomSheetDialog) = dismissSheet(dialog)
    fun dismissSheet(dialog: BottomSheetDialog) {
        dialog.dismiss()
    }
}
