/*
 * Dialog callback whose positive button opens the permission settings for the given context, while
 * the negative button does nothing.
 */
package com.selrizo.profile.fragments.profileedit

import android.content.Context
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.interfaces.AlertDialogInterface

class PermissionSettingsCallback(
    private val context: Context
) : AlertDialogInterface {

    override fun onPositiveButtonClicked() {
        // Exceptions from opening settings are caught so they do not propagate out of the click.
        try {
            PermissionHelper.openSetting(context)
        } catch (e: Exception) {
            // no-op
        }
    }

    override fun onNegativeButtonClicked() {
        // no-op
    }
}
