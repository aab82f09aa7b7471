package com.lorneto.shop.ui

import com.google.android.material.bottomsheet.BottomSheetDialog

// Top-level no-op for BottomSheetDialog callbacks

internal object NoOpSheetHandler : (BottomSheetDialog) -> Unit {
    /**
     * Shared stateless handler for sheet callback slots that need no action.
     */
    override fun invoke(it: BottomSheetDialog) {
        // no-op
    }
}
