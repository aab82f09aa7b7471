/*
 * Wraps a ContentCounter in BaseResponse, not the BaseResponseV2 that the other responses here
 * extend.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class ContentCounterResponse(
    val data: ContentCounter
) : BaseResponse()
