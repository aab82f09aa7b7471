/*
 * Dismisses the given bottom sheet dialog when invoked, and ignores the View it receives.
 */
package com.lorneto.ride.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetListener(
    private val dialog: BottomSheetDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
