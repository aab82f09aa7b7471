/*
 * Dialog button handler that sets onBackCheckoutPayment to true on the previous back-stack entry,
 * navigates up, then dismisses the dialog.
 */
package com.lorneto.food.ui.checkout

import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog

class WarningDismissCallback(
    private val fragment: CheckoutDetailFragment
) : Function1<BottomSheetDialog, Unit> {
    override fun invoke(dialog: BottomSheetDialog) {
        onConfirm(dialog)
    }

    private fun onConfirm(dialog: BottomSheetDialog) {
        val previousBackStackEntry = fragment.findNavController().previousBackStackEntry
        // Set before navigateUp so the previous screen can read it on return; skipped when no
        // previous entry exists.
        previousBackStackEntry?.savedStateHandle?.set("onBackCheckoutPayment", true)
        fragment.findNavController().navigateUp()
        return dialog.dismiss()
    }
}
