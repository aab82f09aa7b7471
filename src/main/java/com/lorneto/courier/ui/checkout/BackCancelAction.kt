/*
 * Dialog action that sends the checkout fragment back, then dismisses the bottom sheet it
 * receives.
 */
package com.lorneto.courier.ui.checkout

import com.google.android.material.bottomsheet.BottomSheetDialog

class BackCancelAction(
    private val fragment: CourierCheckoutFragment
) : (BottomSheetDialog) -> Unit {
    override fun invoke(dialog: BottomSheetDialog) {
        fragment.onBack()
        dialog.dismiss()
    }
}
