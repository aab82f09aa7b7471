/*
 * Bottom sheet callback that calls the fragment's onBack first and dismisses the given dialog
 * afterwards.
 */
package com.lorneto.courier.ui.checkout

import com.google.android.material.bottomsheet.BottomSheetDialog

class BackDismissAction(
    private val fragment: CourierCheckoutFragment
) : (BottomSheetDialog) -> Unit {
    override fun invoke(dialog: BottomSheetDialog) {
        fragment.onBack()
        dialog.dismiss()
    }

}
