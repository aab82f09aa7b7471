/*
 * When invoked, shows ErrorHelper's error dialog on the held activity, using a new ErrorHelper
 * each time.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity

class ShowErrorDialogC(private val activity: Activity) : Function0<Unit> {
    override fun invoke() {
        ErrorHelper().showDialogError(activity);
    }
}
