/*
 * A no-op listener: invoking it with a voucher recommendation response forwards to
 * onRecommendation, which discards it.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.VoucherRecommendationResponse

object EmptyRecommendationCallback : (VoucherRecommendationResponse) -> Unit {
    override fun invoke(it: VoucherRecommendationResponse) = onRecommendation(it)

    fun onRecommendation(it: VoucherRecommendationResponse) = Unit
}
