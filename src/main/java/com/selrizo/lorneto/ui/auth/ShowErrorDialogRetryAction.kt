/*
 * Invoking it shows ErrorHelper's error dialog on the activity, and it starts no retry itself.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.helper.ErrorHelper

class ShowErrorDialogRetryAction(
    private val activity: AuthActivity
) : () -> Unit {
    override fun invoke() {
        ErrorHelper().showDialogError(activity)
    }
}
