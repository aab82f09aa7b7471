/*
 * Routes the result of a user check by its rc string. A value of "00" deep-links to the
 * otpScBoarding route with the phone number. A value of "404" opens a web view on the payment
 * service's list-va page. Any other code shows the returned message through SCHelper.info.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import android.content.Intent
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.data.response.DataEncryptItem
import com.selrizo.lorneto.core.helper.SCHelper
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink

class ResponseHandler(
    private val phoneNumber: String,
    private val fragment: FoodFragment,
    private val item: DataEncryptItem,
    private val activity: Activity
) : (String, String, Int) -> Unit {
    override fun invoke(rc: String, message: String, status: Int) {
        if (rc == "00") {
            // The type parameter is fixed at 2, and status is inserted as a plain Int, so a status
            // of 1 gives isWa=1.
            val request = NavDeepLinkRequest.Builder
                .fromUri("android-app://com.selrizo.lorneto/otpScBoarding?hp=$phoneNumber&type=2&isWa=$status".toUri())
                .build()
            fragment.findNavController().navigateSafeByDeeplink(request)
        } else if (rc == "404") {
            // The segment v2/list-va is appended straight after the payment base URL, so that base
            // must end with a slash. The access token and the item's enc.token follow as query
            // values.
            val url =
                "${fragment.apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT)}v2/list-va?user=${fragment.apiHelper.accessToken}&data=${item.enc.token}"
            val intent = Intent(activity, WebviewActivity::class.java).apply {
                putExtras(WebviewActivity.sendBundle(url))
                putExtra("analytics_page", "open_top_up")
            }
            fragment.startActivity(intent)
        } else {
            SCHelper.info(activity, false, message)
        }
    }
}
