/*
 * Bottom-sheet callback for the multi-resto order detail screen that logs a fixed message through
 * the fragment and then dismisses the dialog it was handed.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.selrizo.lorneto.core.data.extensions.logError
import com.google.android.material.bottomsheet.BottomSheetDialog

class CancelPaymentDismissHandler(
    private val fragment: OrderDetailMultirestoFragment
) : (BottomSheetDialog) -> Unit {
    override fun invoke(dialog: BottomSheetDialog) {
        fragment.logError("Callback => showCancelPaymentDialog")
        dialog.dismiss()
    }
}
