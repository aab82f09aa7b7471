/*
 * Bottom-sheet callback: unchecks applied points, dismisses the dialog, resets balanceSufficient
 * to true, then calls fragment.onBack.
 */
package com.lorneto.food.ui.checkout

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissAndResetAction(
  private val fragment: CheckoutDetailFragment,
) : (BottomSheetDialog) -> Unit {
  override fun invoke(dialog: BottomSheetDialog) {
    fragment.setApplyPointChecked(false)
    dialog.dismiss()
    fragment.balanceSufficient = true
    fragment.onBack()
  }
}
