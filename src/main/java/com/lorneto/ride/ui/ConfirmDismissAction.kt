/*
 * Reloads the fragment's saved locations for the given activity and then dismisses the bottom
 * sheet, as a no-argument callback.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConfirmDismissAction(
    private val fragment: LocationFragment,
    private val activity: Activity,
    private val dialog: BottomSheetDialog
) : Function0<Unit> {
    override fun invoke() {
        fragment.loadSavedLocations(activity)
        dialog.dismiss()
    }
}
