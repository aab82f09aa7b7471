/*
 * Ignores its Boolean argument and has the fragment recheck the user's order using the helper's
 * current access token.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity

class AccessTokenCallback(
    private val fragment: CheckoutDetailFragment,
    private val activity: Activity
) : Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        fragment.checkUserOrder(activity, fragment.apiHelper.accessToken)
    }
}
