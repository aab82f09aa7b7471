/*
 * A stateless singleton that behaves like BottomSheetCloseHandler, so either can serve as a sheet
 * callback.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.google.android.material.bottomsheet.BottomSheetDialog

// Menutup bottom sheet.
object BottomSheetDismissHandler : (BottomSheetDialog) -> Unit {
    override fun invoke(it: BottomSheetDialog) {
        it.dismiss()
    }
}
