/*
 * Bottom-sheet action that returns to the previous screen with a flag set for that screen.
 */
package com.lorneto.food.ui.checkout

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class NavigateBackAction(private val fragment: CheckoutDetailFragment) :
    (BottomSheetDialog) -> Unit {
    override operator fun invoke(dialog: BottomSheetDialog) {
        // The flag is written before navigateUp so previousBackStackEntry is still the
        // destination; with no previous entry the write is skipped.
        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "onBackCheckoutPayment",
            true
        )
        fragment.findNavController().navigateUp()
        dialog.dismiss()
    }
}
