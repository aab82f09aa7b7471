/*
 * Turns a claim-code response into a callback result, falling back to the first voucher
 * recommendation when the status is not SUCCESS.
 */
package com.selrizo.lorneto.ui.voucher

import android.app.Activity

import com.selrizo.lorneto.core.data.response.lorneto.ClaimCode
import com.selrizo.lorneto.core.data.response.lorneto.ClaimCodeResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherRecommendationResponse
import com.selrizo.lorneto.utils.RC

private class PromoCallbackHandler(
    private val fragment: ClaimCodeFragment,
    private val activity: Activity,
    private val callback: (Boolean, ClaimCode) -> Unit
) : (ClaimCodeResponse?, Int) -> Unit {

    override fun invoke(response: ClaimCodeResponse?, statusCode: Int) {
        val responseCode = RC()

        // True is reported only when both the status and the body code equal SUCCESS.
        if (statusCode == responseCode.SUCCESS) {
            // A null body under a success status invokes no callback.
            response?.let {
                if (it.code == responseCode.SUCCESS) {
                    callback(true, it.data)
                } else {
                    callback(false, ClaimCode())
                }
            }
        } else {
            fragment.apiHelper.getVoucherRecommendation(
                activity,
                fragment.apiHelper.authToken
            ) { recommendationResponse: VoucherRecommendationResponse ->
                val list = recommendationResponse.data
                // With an empty list the callback never fires; otherwise the first item is parsed,
                // then reported as false.
                if (list.isNotEmpty()) {
                    val recommendedClaim = list[0]
                    fragment.parseList(recommendedClaim)
                    callback(false, recommendedClaim)
                }
            }
        }
    }
}
