/*
 * Dialog handler that navigates the fragment up one destination before dismissing the bottom sheet
 * dialog passed in.
 */
package com.selrizo.lorneto.ui.order

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog

class NavigateUpOnDismissThirdCallback(private val fragment: OrderOngoingFragment) : (BottomSheetDialog) -> Unit {
    override fun invoke(dialog: BottomSheetDialog) {
        fragment.findNavController().navigateUp()
        dialog.dismiss()
    }
}
