/*
 * Permission callback that ignores the granted flag and always starts the fragment's order check
 * with the stored access token.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity

class PermissionResultHandler(
    private val fragment: CourierCheckoutFragment,
    private val activity: Activity
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) =
        fragment.observeOrderCheck(activity, fragment.apiHelper.accessToken)
}
