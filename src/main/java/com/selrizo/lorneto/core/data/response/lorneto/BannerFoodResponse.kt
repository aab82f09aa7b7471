/*
 * Carries BannerHomeFood items under BaseResponse; data defaults to an empty list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class BannerFoodResponse(
    val data: List<BannerHomeFood> = arrayListOf(),
) : BaseResponse()
