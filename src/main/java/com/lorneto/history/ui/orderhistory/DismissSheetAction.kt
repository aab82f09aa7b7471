/*
 * Stateless singleton sheet action that only dismisses the given bottom sheet dialog.
 */
package com.lorneto.history.ui.orderhistory

import com.google.android.material.bottomsheet.BottomSheetDialog

internal object DismissSheetAction : (BottomSheetDialog) -> Unit {
    override fun invoke(sheet: BottomSheetDialog) {
        sheet.dismiss()
    }
}
