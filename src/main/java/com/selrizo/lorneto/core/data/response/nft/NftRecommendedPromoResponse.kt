/*
 * Adds one DataRecommendedPromo payload to the BaseResponseV2 base type.
 */
package com.selrizo.lorneto.core.data.response.nft

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class NftRecommendedPromoResponse(
    val data: DataRecommendedPromo
):BaseResponseV2()
