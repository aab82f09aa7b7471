/*
 * Dialog button callback that navigates up from the checkout fragment and then dismisses the
 * bottom sheet that called it.
 */
package com.lorneto.shop.ui

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissWarningAction(
    private val fragment: ShopCheckoutFreeInputFragment
) : (BottomSheetDialog) -> Unit {

    override fun invoke(dialog: BottomSheetDialog) {
        dismissAndNavigateUp(dialog)
    }

    private fun dismissAndNavigateUp(dialog: BottomSheetDialog) {
        fragment.findNavController().navigateUp()
        dialog.dismiss()
    }
}
