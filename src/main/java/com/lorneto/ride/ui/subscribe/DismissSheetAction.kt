/*
 * Closes a bottom sheet dialog, first asking the fragment to reload the saved location list for
 * the given activity.
 */
package com.lorneto.ride.ui.subscribe

import android.app.Activity

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetAction(
    private val fragment: RideSubsLocationFragment,
    private val activity: Activity,
    private val dialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        // The reload is started before dismissal, while the dialog still exists.
        fragment.loadUserSavedLocationList(activity)
        dialog.dismiss()
    }
}
