/*
 * Extends BaseResponseV2 with an id, the Double fields start_request and duration_request
 * defaulting to 0.0, and a required DataCekProductWishlist.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class CekWishlistResponse(
    val id: String = "",
    val start_request: Double = 0.0,
    val duration_request: Double = 0.0,
    val data: DataCekProductWishlist
) : BaseResponseV2()
