/*
 * Dialog listener whose positive button opens the app settings screen through PermissionHelper,
 * while the negative button does nothing.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.lorneto.core.helper.PermissionHelper

class PermissionNotificationListener(private val activity: AuthActivity) :
    AlertDialogInterface {
    override fun onPositiveButtonClicked() {
        PermissionHelper(activity).openAppSetting()
    }

    override fun onNegativeButtonClicked() {}
}
