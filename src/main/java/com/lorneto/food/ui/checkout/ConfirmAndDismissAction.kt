/*
 * Bottom-sheet action that sends the fragment back to the cart with navigateToCart(true), then
 * dismisses the sheet.
 */
package com.lorneto.food.ui.checkout

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ConfirmAndDismissAction(private val fragment: CheckoutDetailFragment) :
    (BottomSheetDialog) -> Unit {
    override operator fun invoke(dialog: BottomSheetDialog) {
        fragment.navigateToCart(true)
        dialog.dismiss()
    }
}
