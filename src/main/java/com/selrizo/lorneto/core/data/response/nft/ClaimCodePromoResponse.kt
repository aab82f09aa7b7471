/*
 * Extends BaseResponseV2; data defaults to a no-argument ClaimPromoRideCarItem.
 */
package com.selrizo.lorneto.core.data.response.nft

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class ClaimCodePromoResponse(
    val data: ClaimPromoRideCarItem = ClaimPromoRideCarItem()
) : BaseResponseV2()
