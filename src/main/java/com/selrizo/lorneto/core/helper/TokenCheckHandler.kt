/*
 * Routes the result of a token check. A success code reports true to the callback. An unauthorized
 * code starts a token refresh whose outcome reaches the same callback. Any other code only logs an
 * error and shows a toast, and only when a response is present.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.CheckTokenResponse
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.utils.RC

class TokenCheckHandler(private val callback: ((Boolean) -> Unit), private val helper: ApiHelper, private val activity: Activity, private val owner: LifecycleOwner, private val tag: String) : (CheckTokenResponse?, Int) -> Unit {

    override fun invoke(response: CheckTokenResponse?, code: Int) = handleTokenCheck(response, code)

    fun handleTokenCheck(response: CheckTokenResponse?, code: Int) {

        if (code == RC().SUCCESS) {
            callback(true)
        } else if (code == RC().UNAUTHORIZED) {
            // When the login flag is "1", the refresh uses the stored email, auth token and
            // version. Otherwise a new token is fetched, and the callback gets true only if that
            // token is non-empty.
            if (helper.isLoginUser() == "1") {
                helper.getAccessTokenCallback(activity, helper.dataUser.email, helper.authToken, helper.versionCode.toInt(0), helper.versionName, NonEmptyTokenCheck(callback))
            } else {
                helper.getTokenCallback(activity, owner, NonEmptyStringCallback(callback))
            }
        } else {
            // With a null response and a code that is neither success nor unauthorized, nothing is
            // logged or shown and the callback is never invoked.
            if (response != null) {
                ErrorHelper().sendCrashlyticsError(code, "oauth/check", "Error HTTP " + response.rd + " Page " + ApiHelper::class, tag)
                with(UIExtensions) { activity.showToast("access token is invalid") }
            }
        }
    }
}
