/*
 * Acts on an OTP request's reply according to its result code. For SUCCESS it shows rd in a
 * snackbar and runs onSuccess. For CREATED it logs the data and runs onCreated. Any other code
 * only shows rd. A null reply does nothing for any code.
 */
package com.selrizo.lorneto.ui.auth

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.RC

class WaRequestResponseHandler(
    private val activity: Activity,
    private val onSuccess: () -> Unit,
    private val authActivity: AuthActivity,
    private val onCreated: () -> Unit
) : (OTPResponse?, Int) -> Unit {

    /**
     * Lets the handler be passed anywhere a two-argument OTP callback is expected.
     */
    override fun invoke(response: OTPResponse?, code: Int) {
        handleResponse(response, code)
    }

    fun handleResponse(data: OTPResponse?, rd: Int) {
        when (rd) {
            RC().SUCCESS -> {
                data?.let {
                    UIExtensions.showSnackBar(activity, it.rd)
                    onSuccess()
                }
            }
            // This branch shows nothing to the user; data is only passed to logError with
            // authActivity.
            RC().CREATED -> {
                data?.let {
                    logError(authActivity, it.data.toString())
                    onCreated()
                }
            }
            else -> {
                // Unmatched codes report rd but run neither callback.
                data?.let {
                    UIExtensions.showSnackBar(activity, it.rd)
                }
            }
        }
    }
}
