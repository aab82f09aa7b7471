/*
 * Do-nothing dialog callback; invoking it leaves the dialog as is.
 */
package com.lorneto.food.ui.checkout

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class NoOpDialogActionOne : (BottomSheetDialog) -> Unit {
  override fun invoke(dialog: BottomSheetDialog) {}
}
