/*
 * Bottom-sheet callback that ignores its dialog, for slots needing a handler.
 */
package com.lorneto.shop.ui

import com.google.android.material.bottomsheet.BottomSheetDialog

internal object ClaimNftNoOpSheetHandler : (BottomSheetDialog) -> Unit {
    override fun invoke(it: BottomSheetDialog) {
        // no-op
    }
}
