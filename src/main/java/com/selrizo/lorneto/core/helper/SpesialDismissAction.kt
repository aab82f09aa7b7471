/*
 * Singleton dialog callback whose only action is to dismiss the bottom sheet it is given.
 */
package com.selrizo.lorneto.core.helper

import com.google.android.material.bottomsheet.BottomSheetDialog

object SpesialDismissAction : Function1<BottomSheetDialog, Unit> {
    override fun invoke(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()
    }
}
