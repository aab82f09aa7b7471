/*
 * Lets the activity's error dialog be triggered as a plain no-argument function, using a new
 * ErrorHelper on each call.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity

class ShowErrorDialogAction(private val activity: Activity) : () -> Unit {
    override fun invoke() = showDialog()

    fun showDialog() = ErrorHelper().showDialogError(activity)
}
