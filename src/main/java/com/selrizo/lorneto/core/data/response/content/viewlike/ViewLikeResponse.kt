/*
 * Carries a ViewLikeData as the data payload of a BaseResponse; data has no default.
 */
package com.selrizo.lorneto.core.data.response.content.viewlike

import com.selrizo.lorneto.core.data.response.BaseResponse

data class ViewLikeResponse(
    val data: ViewLikeData
) : BaseResponse()
