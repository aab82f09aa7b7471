/*
 * Stateless singleton callback that dismisses whichever bottom sheet it is given.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.google.android.material.bottomsheet.BottomSheetDialog

object DismissSheet : (BottomSheetDialog) -> Unit {

    fun dismissSheet(it: BottomSheetDialog) {
        it.dismiss()
    }

    override fun invoke(p1: BottomSheetDialog) {
        dismissSheet(p1)
    }
}
