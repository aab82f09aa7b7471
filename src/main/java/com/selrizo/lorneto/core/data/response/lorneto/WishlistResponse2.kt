/*
 * Same fields as WishlistResponse, except data holds one DataWishlist instead of a list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class WishlistResponse2 (
    val id: String = "",
    val start_request: Double = 0.0,
    val duration_request: Double = 0.0,
    val data: DataWishlist
): BaseResponseV2()
