/*
 * Handles the result of a user validation call in the same way OtpResponseHandler handles OTP
 * results, and invoke lets it be passed as a (response, code) function. A success code sends the
 * response and phone to the fragment's next OTP step; any other code shows rd in a snackbar.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.jogjakita.ValidasiUserJkResponse
import com.selrizo.lorneto.utils.RC

class UserJkValidationHandler(
    private val fragment: OtpInputCallingFragment,
    private val phone: String,
    private val activity: BaseActivity
) : Function2<ValidasiUserJkResponse?, Int, Unit> {

    fun handleResponse(response: ValidasiUserJkResponse?, responeCode: Int) {
        val responseCode = RC()
        if (responeCode == responseCode.SUCCESS) {
            // A success code with a null response does nothing, so the user stays on this screen.
            response?.let { resp ->
                    fragment.toNextOtp(resp, phone)
            }
        } else {
            response?.let { resp ->
                UIExtensions.showSnackBar(activity, resp.rd)
            }
        }
    }

    override fun invoke(res: ValidasiUserJkResponse?, responeCode: Int) {
        handleResponse(res, responeCode)
    }
}
