/*
 * A stateless shared instance that can be passed wherever a sheet-dismiss callback is expected.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.google.android.material.bottomsheet.BottomSheetDialog

// Menutup bottom sheet.
object BottomSheetCloseHandler : (BottomSheetDialog) -> Unit {
    override fun invoke(sheet: BottomSheetDialog) {
        sheet.dismiss()
    }
}
