/*
 * Parameterless action that shows ErrorHelper's error dialog on the given activity each time it
 * runs.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.helper.ErrorHelper

class ShowErrorDialogAction(
    private val activity: AuthActivity
) : () -> Unit {
    override fun invoke() {
        ErrorHelper().showDialogError(activity)
    }
}
