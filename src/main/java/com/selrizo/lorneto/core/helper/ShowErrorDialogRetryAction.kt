/*
 * Function object that shows ErrorHelper's error dialog on the given activity when invoked.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity

class ShowErrorDialogRetryAction(private val activity: Activity) : () -> Unit {

    override fun invoke() {
        ErrorHelper().showDialogError(activity)
    }
}
