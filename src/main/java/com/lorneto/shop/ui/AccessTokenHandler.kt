/*
 * Callback that ignores its Boolean and retries the fragment's order check with the access token
 * currently held in apiHelper.
 */
package com.lorneto.shop.ui

import android.app.Activity

internal class AccessTokenHandler(
    private val fragment: ShopCheckoutFreeInputFragment,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        fragment.requestOrderCheck(
            activity,
            fragment.apiHelper.accessToken
        )
    }
}
