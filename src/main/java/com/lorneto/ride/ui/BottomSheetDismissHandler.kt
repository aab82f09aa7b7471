/*
 * Closes the checkout bottom sheet by first navigating up from the checkout fragment and then
 * dismissing the given dialog.
 */
package com.lorneto.ride.ui

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissHandler(
    private val fragment: RideCheckoutFragment,
) : (BottomSheetDialog) -> Unit {

    override fun invoke(dialog: BottomSheetDialog) {
        fragment.findNavController().navigateUp()
        dialog.dismiss()
    }
}
