/*
 * Carries a LikeList as the data payload of a BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.content.viewlike

import com.selrizo.lorneto.core.data.response.BaseResponse

data class LikeListResponse(
    val data: LikeList
) : BaseResponse()
