/*
 * Dialog callback that finishes the activity along with the activities below it in its task that
 * share its affinity, then dismisses the sheet.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog

class FinishAffinityDialogAction(private val activity: Activity) : Function1<BottomSheetDialog, Unit> {
    override fun invoke(bottomSheetDialog: BottomSheetDialog) {
        activity.finishAffinity()
        bottomSheetDialog.dismiss()
    }
}
