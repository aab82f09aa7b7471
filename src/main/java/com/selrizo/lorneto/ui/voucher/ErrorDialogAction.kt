/*
 * No-argument action that shows the shared error dialog on the given activity.
 */
package com.selrizo.lorneto.ui.voucher

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.helper.ErrorHelper

class ErrorDialogAction(val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        ErrorHelper().showDialogError(activity)
    }
}
