/*
 * Takes the same steps as HideLoadingDismiss: it calls setApplyPointChecked(false) on the
 * fragment, then dismisses the sheet.
 */
package com.lorneto.food.ui.checkout

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class HideLoadingDismissAlt(private val fragment: CheckoutDetailFragment) :
    (BottomSheetDialog) -> Unit {
    override operator fun invoke(sheet: BottomSheetDialog) {
        fragment.setApplyPointChecked(false)
        sheet.dismiss()
    }
}
