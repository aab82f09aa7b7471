/*
 * Remote callback for the SMS OTP step. On success, it forwards the returned token string, with
 * the title and nextOtp stored at construction, to the fragment's SMS OTP request. On failure, it
 * calls the fragment's onBack. The id argument is ignored in both cases.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

internal class SmsOtpCallback(
    private val fragment: RidePaylaterFormFragment,
    private val activity: Activity,
    private val title: String,
    private val nextOtp: Int
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.requestOtpSms(
            act = activity,
            token = t,
            toOtp = title,
            nextOtp = nextOtp
        )
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
