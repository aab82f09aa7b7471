/*
 * Dialog listener: the positive button opens the app settings through PermissionHelper and
 * swallows any exception, and the negative button does nothing.
 */
package com.lorneto.food.ui.checkout

import android.content.Context
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.interfaces.AlertDialogInterface

class PermissionSettingsListener(
    private val context: Context
) : AlertDialogInterface {

    override fun onPositiveButtonClicked() {
        try {
            PermissionHelper.openSetting(context)
        } catch (e: Exception) {}
    }

    override fun onNegativeButtonClicked() {}
}
