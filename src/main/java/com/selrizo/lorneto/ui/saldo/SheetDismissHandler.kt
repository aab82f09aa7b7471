/*
 * A singleton with no state: invoking it with a BottomSheetDialog calls dismiss on that sheet.
 */
package com.selrizo.lorneto.ui.saldo

import com.google.android.material.bottomsheet.BottomSheetDialog

object SheetDismissHandler : Function1<BottomSheetDialog, Unit> {
    override fun invoke(p1: BottomSheetDialog) {
        dismissSheet(p1)
    }

    private fun dismissSheet(dialog: BottomSheetDialog) {
        dialog.dismiss()
    }
}
