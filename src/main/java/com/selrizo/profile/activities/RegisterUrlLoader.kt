/*
 * Used as a callback for an encrypted-payment response: it calls the activity's dismissLoading,
 * then loads the speedcash/register page under the payment base URL in the given WebView, passing
 * the API helper's access token as user and the response's enc.token as data.
 */
package com.selrizo.profile.activities

import android.webkit.WebView
import com.selrizo.lorneto.core.data.response.DataEncryptItem
import com.selrizo.lorneto.core.utils.PrefKey

class RegisterUrlLoader(
    private val activity: WebviewActivity,
    private val view: WebView
) : (DataEncryptItem) -> Unit {

    override fun invoke(response: DataEncryptItem) {
        onEncryptResponse(response)
    }

    private fun onEncryptResponse(response: DataEncryptItem) {
        activity.dismissLoading()
        val url = activity.apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT) +
                "speedcash/register?user=${activity.apiHelper.accessToken}&data=${response.enc.token}"
        view.loadUrl(url)
    }
}
