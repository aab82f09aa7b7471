/*
 * Bottom-sheet callback that pops the ongoing-order fragment's nav controller up one destination,
 * then dismisses the sheet.
 */
package com.selrizo.lorneto.ui.order

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog

class NavigateUpOnDismiss(private val fragment: OrderOngoingShopFragment) : (BottomSheetDialog) -> Unit {
    override fun invoke(it: BottomSheetDialog) {
        fragment.findNavController().navigateUp()
        it.dismiss()
    }
}
