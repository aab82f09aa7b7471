/*
 * Bundles a name, a float rating and a rate list whose elements may be null, all defaulting to
 * empty or zero.
 */
package com.selrizo.lorneto.core.data.local.entity

import com.selrizo.lorneto.core.data.response.lorneto.ListRateMerchantItem

data class CustomeReviewRestoEntity(
    val namaResto: String = "",
    val ratingBar: Float = 0f,
    val listRate: List<ListRateMerchantItem?> = listOf(),
)
