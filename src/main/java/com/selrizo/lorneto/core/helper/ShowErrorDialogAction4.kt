/*
 * Function object that shows ErrorHelper's error dialog on the given activity.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity

class ShowErrorDialogAction4(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        ErrorHelper().showDialogError(activity)
    }
}
