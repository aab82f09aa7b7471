package com.selrizo.lorneto.core.helper

import android.app.Activity

class AccessTokenRetryCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val refreshKey: String,
    private val requestCode: Int,
    private val refreshTag: String,
    private val callback: (data: String) -> Unit
) : Function1<String, Unit> {
    /**
     * The token received here becomes the authorization header for fetching the access token with
     * the stored refresh parameters.
     */
    override fun invoke(auth: String) {
        helper.getAccessTokenCallback(
            activity = activity,
            refresh_key = refreshKey,
            requestCode = requestCode,
            refresh_tag = refreshTag,
            callback = callback,
            authorization = auth
        )
    }
}
