/*
 * Routes a boolean result either to a referral refresh or to a toast.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class ToastOrUpdateCallback(
    private val fragment: HomeFragment,
    private val activity: BaseActivity
) {

    /**
     * On success the code is forwarded to refreshReferral and the response text is ignored. On
     * failure the response text itself is shown as the toast message.
     */
    fun handleResult(isSuccess: Boolean, code: Int, response: String) {
        if (isSuccess) {
            fragment.refreshReferral(code)
        } else {
            UIExtensions.showToast(activity, response)
        }
    }
}
