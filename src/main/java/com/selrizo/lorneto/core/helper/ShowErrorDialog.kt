/*
 * Wraps an activity as a no-argument function that shows the error dialog.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity

class ShowErrorDialog(
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        ErrorHelper().showDialogError(activity)
    }
}
