/*
 * Bottom-sheet action that navigates up one destination from the ongoing-order fragment and then
 * dismisses the sheet.
 */
package com.selrizo.lorneto.ui.order

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog

class NavigateUpDialogAction(
    val fragment: OrderOngoingShopFragment,
) : (BottomSheetDialog) -> Unit {
    override fun invoke(dialog: BottomSheetDialog) {
        fragment.findNavController().navigateUp()
        dialog.dismiss()
    }
}
