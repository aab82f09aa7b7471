/*
 * Wraps a list of BannerPromoHome records in a BaseResponse subclass.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

/**
 * The list defaults to an empty ArrayList when no argument is given.
 */
data class BannerPromoResponse(
    val data:List<BannerPromoHome> = arrayListOf()
):BaseResponse()
