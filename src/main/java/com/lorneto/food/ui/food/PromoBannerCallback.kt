/*
 * On success, stores the returned string as apiHelper's auth token and then loads the promo banner
 * with that same string; failures are ignored.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class PromoBannerCallback(
    private val fragment: FoodFragment,
    private val activity: Activity
) : RemoteCallback<String> {
    override fun failed_callback(responseCode: Int, response: String) {}

    override fun do_callback(callbackCode: Int, response: String) {
        fragment.apiHelper.setAuthToken(response)
        fragment.getPromoBanner(activity, response)
    }
}
