package com.selrizo.eatline.share.fragments

import android.content.Context
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.interfaces.AlertDialogInterface

/**
 * Listener of the dialog shown when storage permission is denied: the positive
 * button opens the app settings page, and either button dismisses the chooser.
 */
class PermissionDialogListener(
    private val context: Context,
    private val fragment: ShareChooserFragment
) : AlertDialogInterface {
    override fun onPositiveButtonClicked() {
        // A failure to open settings is ignored so that the sheet is still dismissed.
        try {
            PermissionHelper.openSetting(context)
        } catch (_: Exception) {
            // ignored
        }
        fragment.dismissAllowingStateLoss()
    }

    override fun onNegativeButtonClicked() {
        fragment.dismissAllowingStateLoss()
    }
}
