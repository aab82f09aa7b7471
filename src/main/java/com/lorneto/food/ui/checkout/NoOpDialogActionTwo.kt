/*
 * Do-nothing dialog callback; invoking it leaves the dialog as is.
 */
package com.lorneto.food.ui.checkout

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class NoOpDialogActionTwo : (BottomSheetDialog) -> Unit {
  override fun invoke(dialog: BottomSheetDialog) {}
}
