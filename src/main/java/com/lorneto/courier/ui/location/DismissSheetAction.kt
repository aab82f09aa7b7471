/*
 * Reloads the fragment's saved locations for the activity and then dismisses the bottom sheet,
 * callable directly or as a no-argument function.
 */
package com.lorneto.courier.ui.location

import android.app.Activity

class DismissSheetAction(
    private val fragment: LocationChangeFragment,
    private val activity: Activity,
    private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
) : () -> Unit {

    fun loadAndDismiss() {
        fragment.loadSavedLocations(activity)
        dialog.dismiss()
    }

    override fun invoke() {
        loadAndDismiss()
    }
}
