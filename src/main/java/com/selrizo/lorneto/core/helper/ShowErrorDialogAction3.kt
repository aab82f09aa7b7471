/*
 * Wraps an activity as a no-argument action that shows the error dialog from a new ErrorHelper.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity

class ShowErrorDialogAction3 (private val activity: Activity): () -> Unit {
    override fun invoke() {
        showErrorDialog()
    }

    private fun showErrorDialog() {
        ErrorHelper().showDialogError(activity)
    }
}
