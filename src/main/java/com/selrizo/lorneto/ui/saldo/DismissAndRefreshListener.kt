/*
 * Closes the given bottom sheet on click, then has the fragment navigate to the OTP change-number
 * flow.
 */
package com.selrizo.lorneto.ui.saldo

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissAndRefreshListener(
    private val dialog: BottomSheetDialog,
    private val fragment: SaldoFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()

        fragment.navigateToOtpChangeNumber()
    }
}
