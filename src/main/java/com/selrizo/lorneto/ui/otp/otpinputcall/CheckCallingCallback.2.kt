package com.selrizo.lorneto.ui.otp.otpinputcall

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * On success, setupCheckCalling gets the returned string. On failure, the screen is left.
 */
class CheckCallingCallback(
    private val fragment: OtpInputCallingFragment, private val phone: String
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.setupCheckCalling(t, phone)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
