/*
 * Wraps a list of BannerPromoShop entries with BaseResponse fields, defaulting to empty.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class BannerShopResponse(
    val data: List<BannerPromoShop> = ArrayList(),
) : BaseResponse()
