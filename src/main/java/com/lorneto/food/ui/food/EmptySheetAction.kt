package com.lorneto.food.ui.food

import com.google.android.material.bottomsheet.BottomSheetDialog

object EmptySheetAction : (BottomSheetDialog) -> Unit {
    /**
     * Bottom-sheet action that ignores the sheet it receives and does nothing.
     */
    override fun invoke(sheet: BottomSheetDialog) {
        // do nothing
    }
}
