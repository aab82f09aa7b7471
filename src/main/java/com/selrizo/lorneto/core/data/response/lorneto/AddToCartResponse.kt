package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

/**
 * Add to Cart Response
 */
data class AddToCartResponse(
    val data: Any ?= null
) : BaseResponseV2()
