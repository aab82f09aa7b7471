/*
 * Bottom-sheet action that clears the fragment's apply-point check with
 * setApplyPointChecked(false), then dismisses the sheet.
 */
package com.lorneto.food.ui.checkout

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class HideLoadingDismiss(private val fragment: CheckoutDetailFragment) :
    (BottomSheetDialog) -> Unit {
    override operator fun invoke(sheet: BottomSheetDialog) {
        fragment.setApplyPointChecked(false)
        sheet.dismiss()
    }
}
