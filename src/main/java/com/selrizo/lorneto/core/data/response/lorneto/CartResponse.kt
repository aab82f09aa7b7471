/*
 * Wraps a list of DataCart, defaulting to empty, with BaseResponseV2 rather than BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class CartResponse (
    val data: List<DataCart> = ArrayList()
): BaseResponseV2()
