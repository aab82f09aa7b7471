/*
 * After the remote call succeeds, requests an OTP through activity.requestWaOtp with the returned
 * string and account, and relays its two completion paths to firstCallback and secondCallback.
 */
package com.selrizo.lorneto.ui.auth

import android.app.Activity
import com.selrizo.lorneto.core.data.local.entity.CustomeGoogleAccount
import com.selrizo.lorneto.core.utils.RemoteCallback

class WaRequestCallback(

    private val activity: AuthActivity,
    private val requestActivity: Activity,
    private val account: CustomeGoogleAccount,
    private val firstCallback: ()->Unit,
    private val secondCallback: ()->Unit,

    ) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {

        activity.requestWaOtp(
            requestActivity,
            t,
            account,
            {
                firstCallback()
            },
            {
                secondCallback()
            })
    }

    /**
     * On failure, neither firstCallback nor secondCallback runs.
     */
    override fun failed_callback(id: Int, t: String) {
        // failures are ignored
    }

}
