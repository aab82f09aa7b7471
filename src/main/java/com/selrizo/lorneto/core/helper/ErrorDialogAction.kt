/*
 * No-argument callback that shows ErrorHelper's error dialog over the stored activity.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity

class ErrorDialogAction(private val activity: Activity) : Function0<Unit> {
    override fun invoke() {
        ErrorHelper().showDialogError(activity)
    }
}
