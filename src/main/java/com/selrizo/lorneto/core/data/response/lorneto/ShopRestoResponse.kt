/*
 * Adds a list of ListProductItem entries to the fields inherited from BaseResponseV2.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class ShopRestoResponse(
    val data: ArrayList<ListProductItem> = ArrayList()
) : BaseResponseV2()
