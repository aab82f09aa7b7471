/*
 * Chains a RemoteCallback into the SMS OTP request. On success it passes the returned string, the
 * stored phone and nextOtp to requestOtpSms. On failure it calls onBack.
 */
package com.lorneto.shop.ui

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class OtpSmsCallback(
    private val fragment: ShopPaylaterFormFragment,
    private val activity: Activity,
    private val phone: String,
    private val nextOtp: Int
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.requestOtpSms(activity, t, phone, nextOtp)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
