/*
 * Invoked as a () -> Unit, shows ErrorHelper's error dialog on activity.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity

class ShowErrorDialogAction2(private val activity: Activity) : () -> Unit {

    override fun invoke() {
        ErrorHelper().showDialogError(activity)
    }
}
