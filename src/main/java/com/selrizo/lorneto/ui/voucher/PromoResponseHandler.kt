/*
 * Routes a claim-code search response into the fragment: a SUCCESS body is parsed directly and
 * sets isSearched, while a CREATED body code or a non-success status loads voucher recommendations
 * and parses only the first one.
 */
package com.selrizo.lorneto.ui.voucher

import android.app.Activity

import com.selrizo.lorneto.core.data.response.lorneto.ClaimCodeResponse
import com.selrizo.lorneto.utils.RC

private class PromoResponseHandler(
    private val fragment: ClaimCodeFragment,
    private val activity: Activity
) : (ClaimCodeResponse?, Int) -> Unit {

    override fun invoke(claimCodeResponse: ClaimCodeResponse?, responseType: Int) {
        handleResponse(claimCodeResponse, responseType)
    }

    private fun handleResponse(
        claimCodeResponse: ClaimCodeResponse?,
        responseType: Int
    ) {
        val responseCode = RC()

        if (responseType == responseCode.SUCCESS) {
            // A null body, or a body code other than SUCCESS or CREATED, does nothing.
            claimCodeResponse?.let {
                if (it.code == responseCode.SUCCESS) {
                    // isSearched is set only on this path; the recommendation fallbacks leave it
                    // unchanged.
                    fragment.isSearched = true
                    fragment.parseList(it.data)
                } else if (it.code == responseCode.CREATED) {
                    fragment.apiHelper.getVoucherRecommendation(
                        activity,
                        fragment.apiHelper.authToken
                    ) { recommendationResponse ->
                        val list = recommendationResponse.data
                        // An empty recommendation list is ignored, so nothing is parsed.
                        if (list.isNotEmpty()) {
                            fragment.parseList(list[0])
                        }
                    }
                }
            }
        } else {
            // default: fallback ke voucher recommendation
            fragment.apiHelper.getVoucherRecommendation(
                activity,
                fragment.apiHelper.authToken
            ) { recommendationResponse ->
                val list = recommendationResponse.data
                // Same first-item rule as the CREATED branch.
                if (list.isNotEmpty()) {
                    fragment.parseList(list[0])
                }
            }
        }
    }
}
