/*
 * Bottom-sheet action with an empty body; the sheet is ignored.
 */
package com.lorneto.food.ui.checkout

import com.google.android.material.bottomsheet.BottomSheetDialog

internal object SheetNoopTwo : (BottomSheetDialog) -> Unit {
    override operator fun invoke(sheet: BottomSheetDialog) {}
}
