/*
 * Acts on a WhatsApp validation response. SUCCESS calls navigateToOtpVerif with the constructor's
 * round2Countdown and the data's next_otp_countdown, while any other code shows a snackbar with
 * rd. invoke forwards to handleResult, so an instance serves as a (ValidasiUserJkResponse?, Int)
 * callback.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.jogjakita.ValidasiUserJkResponse
import com.selrizo.lorneto.utils.RC

/**
 * Handles the response of the WhatsApp validation request in OtpInputSmsFragment.setupReqWa.
 */
class WaValidasiResponseHandler(
    private val fragment: OtpInputSmsFragment,
    private val round2Countdown: String,
    private val activity: BaseActivity
) : (ValidasiUserJkResponse?, Int) -> Unit {
    override fun invoke(validasiUserJkResponse: ValidasiUserJkResponse?, code: Int) {
        handleResult(validasiUserJkResponse, code)
    }

    fun handleResult(validasiUserJkResponse: ValidasiUserJkResponse?, code: Int) {
        when {
            code == RC().SUCCESS -> validasiUserJkResponse?.let {
                // A null response under SUCCESS skips navigation and shows nothing.
                fragment.navigateToOtpVerif(round2Countdown, it.data.next_otp_countdown)
            }

            else -> validasiUserJkResponse?.let { UIExtensions.showSnackBar(activity, it.rd) }
        }
    }
}
