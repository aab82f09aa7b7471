/*
 * Click handler that hides the soft keyboard for the given activity and then dismisses the bottom
 * sheet dialog, whichever view was clicked.
 */
package com.lorneto.ride.ui.subscribe

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissKeyboardAction(
    private val activity: Activity,
    private val dialog: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        UIExtensions.hideSoftKeyboard(activity)
        dialog.dismiss()
    }
}
