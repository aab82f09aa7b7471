/*
 * Handles the result of an OTP request for a cash-out inquiry. On the success code it opens the
 * OTP screen with the inquiry's transaction id, the logged-in user's phone, the reference and the
 * OTP index. On any other code it shows the response's rd text in a snackbar.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.Inquiry
import com.selrizo.lorneto.utils.RC

class OtpResultCallback(
    private val fragment: SaldoRekeningFragment,
    private val inquiry: Inquiry,
    private val reference: String,
    private val otpIndex: Int,
    private val activity: BaseActivity
) : (OTPResponse?, Int) -> Unit {
    override fun invoke(response: OTPResponse?, id: Int) {
        if (id == RC().SUCCESS) {
            // A null response is dropped silently on either path.
            if (response != null) {
                fragment.navigateToOtp(
                    response,
                    inquiry.transaction_id.toString(),
                    fragment.apiHelper.dataUser.phone,
                    reference,
                    otpIndex
                )
            }
        } else {
            if (response != null) {
                with(UIExtensions) { UIExtensions.showSnackBar(activity, response.rd) }
            }
        }
    }
}
