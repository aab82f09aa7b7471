/*
 * When invoked, this callable reloads the fragment's saved locations using the given activity and
 * then dismisses the bottom sheet dialog.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetAndExitAction(
    private val fragment: RideFragment,
    private val activity: Activity,
    private val dialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            loadSavedLocations(this@DismissSheetAndExitAction.activity)
            dialog.dismiss()
        }
    }
}
