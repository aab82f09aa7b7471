/*
 * Function object that passes a claim response to the fragment for display.
 */
package com.selrizo.lorneto.ui.voucher

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.ClaimCodeResponse
import com.selrizo.lorneto.utils.RC

class ClaimCodeResponseHandler(
    private val fragment: ClaimCodeFragment,
    private val activity: Activity
) : (ClaimCodeResponse?, Int) -> Unit {
    override fun invoke(response: ClaimCodeResponse?, responseCode: Int) {
        handleResponse(response, responseCode)
    }
    private fun handleResponse(response: ClaimCodeResponse?, responseCode: Int) {
        // The result is shown only when the code equals the success code and a body is present;
        // any other outcome is dropped without feedback.
        if (responseCode == RC().SUCCESS && response != null) {
            fragment.showClaimResult(activity, response.data)
        }
    }
}
