/*
 * Do-nothing dialog callback; invoking it does not dismiss the dialog.
 */
package com.lorneto.food.ui.checkout

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class NoOpDialogActionThree : (BottomSheetDialog) -> Unit {
  override fun invoke(dialog: BottomSheetDialog) {}
}
