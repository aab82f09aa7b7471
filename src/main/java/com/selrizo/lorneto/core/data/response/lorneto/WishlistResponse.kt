/*
 * Adds to BaseResponseV2 an id, start and duration values defaulting to 0.0, and a required
 * DataWishlist list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class WishlistResponse (
    val id: String = "",
    val start_request: Double = 0.0,
    val duration_request: Double = 0.0,
    val data: List<DataWishlist>
): BaseResponseV2()
