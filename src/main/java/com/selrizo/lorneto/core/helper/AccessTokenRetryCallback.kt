package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class AccessTokenRetryCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val email: String,
    private val versionCode: Int,
    private val versionName: String,
    private val callback: (data: String) -> Unit
) : Function1<String, Unit>, RemoteCallback<String> {
    /**
     * The token received here becomes the authorization header for fetching the access token
     * again for the same user.
     */
    override fun invoke(auth: String) {
        helper.getAccessTokenCallback(activity, auth, email, versionCode, versionName, callback)
    }

    override fun do_callback(id: Int, value: String) = invoke(value)

    override fun failed_callback(id: Int, value: String) {}
}
