/*
 * On a successful remote call, requests a token and chains AccessTokenRetryCallback, which uses
 * that token as authorization to fetch the access token again and hands it to the caller's
 * callback. Failures are ignored.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.utils.RemoteCallback

class TokenRemoteCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val refreshKey: String,
    private val requestCode: Int,
    private val refreshTag: String,
    private val callback: (data: String) -> Unit
) : RemoteCallback<String> {
    override fun failed_callback(id: Int, t: String) {

    }

    override fun do_callback(id: Int, t: String) {
        helper.getTokenCallback(
            context = activity,
            lifecycle = activity as LifecycleOwner,
            callback = AccessTokenRetryCallback(
                helper = helper,
                activity = activity,
                email = refreshKey,
                versionCode = requestCode,
                versionName = refreshTag,
                callback = callback
            )
        )
    }
}
